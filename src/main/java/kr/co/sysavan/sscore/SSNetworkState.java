package kr.co.sysavan.sscore;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The device's network state, read from the ConnectivityManager. */
public final class SSNetworkState {
    private SSNetworkState() {}

    public static ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) AppContextProvider.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** True when the active network is connected. */
    public static boolean isConnected() {
        final ConnectivityManager cm = getConnectivityManager();
        final NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
