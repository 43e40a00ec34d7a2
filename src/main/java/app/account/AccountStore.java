package app.account;

import inject.Components;

import kr.co.sysavan.pinkfongid.membership.data.PidUserInfo;
import kr.co.sysavan.sscore.AppContextProvider;

/** The account signed in to the sign-in service, or null. */
public final class AccountStore {
    private AccountStore() {}

    public static PidUserInfo getAccount() {
        return Components.from(AppContextProvider.getAppContext()).getUserRemote().getCurrentUser();
    }
}
