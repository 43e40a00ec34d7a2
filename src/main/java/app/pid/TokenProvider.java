package app.pid;

import app.account.AccountStore;

import kr.co.sysavan.pinkfongid.membership.data.PidUserInfo;

/** Hands the signed-in account's access token to a callback. */
public final class TokenProvider {
    private TokenProvider() {}

    /** Fails when no account is signed in. */
    public static void getAccessToken(Callback callback) {
        PidUserInfo account = AccountStore.getAccount();
        callback.onResult(account == null ? new Result(false, "") : new Result(true, account.getAccessToken()));
    }

    public interface Callback {
        void onResult(Result result);
    }

    public static final class Result {
        public final boolean success;
        public final String accessToken;

        public Result(boolean success, String accessToken) {
            this.success = success;
            this.accessToken = accessToken;
        }
    }
}
