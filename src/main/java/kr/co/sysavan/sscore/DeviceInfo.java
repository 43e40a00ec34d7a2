package kr.co.sysavan.sscore;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

public final class DeviceInfo {
    private DeviceInfo() {}

    /** True when the device runs as a television (UI mode type television). */
    public static boolean isTVMode() {
        final UiModeManager manager = (UiModeManager) AppContextProvider.getAppContext().getSystemService(Context.UI_MODE_SERVICE);
        return manager != null && manager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
