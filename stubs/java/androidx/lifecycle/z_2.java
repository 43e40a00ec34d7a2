// Stand-in: a shrunk helper that DispatchAdapter's access-token result asks whether an account is
// signed in; f is true for a signed-in account (app.account.AccountStore gives null for none).
package androidx.lifecycle;

public final class z_2 {
    private z_2() {}

    public static boolean f(Object account) {
        return account != null;
    }
}
