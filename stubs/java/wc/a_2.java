// Alias: AppAuth's BrowserDescriptor under its shrunk name: a is the package name, d whether the
// browser is used as a custom tab.
package wc;

import android.content.pm.PackageInfo;

import net.openid.appauth.browser.BrowserDescriptor;

public final class a_2 extends BrowserDescriptor {
    public final String a;
    public final boolean d;

    public a_2(PackageInfo packageInfo, boolean useCustomTab) {
        super(packageInfo, useCustomTab);
        this.a = packageName;
        this.d = this.useCustomTab;
    }
}
