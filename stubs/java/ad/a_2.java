// Alias: okhttp3.internal.Internal.instance (OkHttp 3); the copied code only null-checks it.
package ad;

public final class a_2 {
    private a_2() {}

    public static final a_2 a = new a_2();
}
