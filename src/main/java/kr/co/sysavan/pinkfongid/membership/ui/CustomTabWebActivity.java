package kr.co.sysavan.pinkfongid.membership.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;

import app.util.UriLauncher;

import ka.h_2;

import bravarel.dialog.BravaRelDialog;

import kotlin.Unit;

import kr.co.sysavan.sscore.ActivityHolder;
import kr.co.sysavan.sscore.AppContextProvider;

/**
 * 인텐트의 "url" 값을 Custom Tab으로 열고 바로 종료하는 Activity.
 */
public final class CustomTabWebActivity extends AppCompatActivity {
    public static final int RESULT_NONE = 0;

    public CustomTabWebActivity() {
        super();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = this.getIntent().getStringExtra("url");
        if (url != null) {
            // The launch result is ignored here because launchCustomTab already makes its own
            // second attempt when the first one fails.
            CustomTabWebActivity.CustomTabLauncher.launchCustomTab(this, url);
        }

        // finish runs whether or not a "url" extra was present, so this activity never stays on
        // screen. A missing url just closes it.
        this.finish();
    }

    /**
     * Custom Tabs로 URL을 여는 역할을 담당하는 클래스.
     */
    public static final class CustomTabLauncher {

        /**
         * BravaRelDialog를 띄우고, 다이얼로그에 넘긴 동작으로 URL을 엽니다.<br/>
         * context가 null이면 현재 Activity를 사용하고, 그것도 없으면 아무것도 하지 않습니다.
         *
         * @param context 다이얼로그를 띄울 Activity
         * @param url 열어야 하는 URL
         */
        public static void openUrl(Activity context, String url) {
            if (context == null) {
                context = ActivityHolder.getCurrentActivity();
                if (context == null) {
                    return;
                }
            }

            // The URL opens only through the action given to BravaRelDialog. This method never
            // launches it directly.
            BravaRelDialog bravaRelDialog = new BravaRelDialog(context, new OpenUrlAction(context, url), null);
            bravaRelDialog.show();
        }

        /**
         * Custom Tabs 인텐트로 URL을 엽니다. 실패 시 다른 방법으로 다시 시도합니다.<br/>
         *
         * @param context 인텐트를 시작할 Activity
         * @param url 열어야 하는 URL
         * @return 성공하면 Unit, 실패하면 실패 결과
         */
        @SuppressLint(value = {"WrongConstant"})
        public static Object launchCustomTab(Activity context, String url) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", false);
            // A new Intent has no extras yet, so this branch always runs and adds the SESSION key
            // with a null binder.
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                String sessionKey = "android.support.customtabs.extra.SESSION";
                Bundle bundle = new Bundle();
                BundleCompat.putBinder(bundle, sessionKey, null);
                intent.putExtras(bundle);
            }

            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", CustomTabsIntent.SHARE_STATE_OFF);
            Uri uri = Uri.parse(url);
            PackageManager packageManager = AppContextProvider.getContext().getPackageManager();
            // This returns null when the package is not installed or has no launcher. In that case
            // no package is set and the system picks a handler for the URL.
            Intent chromeIntent = packageManager.getLaunchIntentForPackage("com.android.chrome");
            if (chromeIntent != null) {
                intent.setPackage("com.android.chrome");
            }

            Object result;
            try {
                intent.setData(uri);
                // If no activity can handle the intent, the exception is caught below and turned
                // into the returned result instead of propagating.
                ContextCompat.startActivity(context, intent, null);
                result = Unit.INSTANCE;
            } catch (Throwable e) {
                result = kotlincore.Result.createFailure(e);
            }

            // The retry parses the URL again. Its own exceptions are caught and dropped, so the
            // returned value always reflects only the first attempt.
            if (h_2.a(result) != null) {
                try {
                    Uri fallbackUri = Uri.parse(url);
                    UriLauncher.open(fallbackUri, null, false, 7);
                } catch (Throwable e) {
                    kotlincore.Result.createFailure(e);
                }
            }

            return result;
        }
    }
}
