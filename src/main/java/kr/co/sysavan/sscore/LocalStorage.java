package kr.co.sysavan.sscore;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import kotlin.Lazy;
import kotlin.LazyKt;

/** The app's private storage: files under filesDir, and key/value strings. */
public final class LocalStorage {
    /** The key/value store, opened on first use. */
    public static final Lazy<SharedPreferences> lazyValue = LazyKt.lazy(() ->
            AppContextProvider.getAppContext().getSharedPreferences("SSLocalStorage", Context.MODE_PRIVATE));

    private LocalStorage() {}

    /** A file or folder under the app's private files folder. */
    public static File getPrivateLocalFile(String path) {
        return new File(AppContextProvider.getAppContext().getFilesDir(), path);
    }

    public static String getString(String key, String defaultValue) {
        return lazyValue.getValue().getString(key, defaultValue);
    }

    public static void setString(String key, String value) {
        lazyValue.getValue().edit().putString(key, value).apply();
    }
}
