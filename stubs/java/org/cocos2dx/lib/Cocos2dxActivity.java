// Stand-in: the engine's activity (org.cocos2dx.lib, a customised Cocos2d-x, not part of this
// source), with the members the app uses. It is an AppCompatActivity, so it gives lifecycleScope
// and activityResultRegistry. It lays out the placeholder for views over the game (video, camera)
// and the game view from onCreateView(); it draws nothing.
package org.cocos2dx.lib;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public abstract class Cocos2dxActivity extends AppCompatActivity {
    public enum DesignedOrientation { Landscape, Portrait }

    private static WeakReference<Cocos2dxActivity> activity = new WeakReference<>(null);

    protected FrameLayout mFrameLayout;
    protected FrameLayout mSurfaceViewPlaceHolder;
    protected Cocos2dxGLSurfaceView mGLSurfaceView;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable clearKeepScreenOn =
            () -> getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    private boolean immersiveMode;

    public static Cocos2dxActivity getActivity() {
        return activity.get();
    }

    public DesignedOrientation getDesignedOrientation() {
        return DesignedOrientation.Landscape;
    }

    /** The environment the engine hands to the game when it starts. */
    public JSONObject getEnvJson() {
        return new JSONObject();
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = new WeakReference<>(this);
        setRequestedOrientation(getDesignedOrientation() == DesignedOrientation.Landscape
                ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        ViewGroup.LayoutParams fill = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mFrameLayout = new FrameLayout(this);
        mSurfaceViewPlaceHolder = new FrameLayout(this);
        mGLSurfaceView = onCreateView();
        mFrameLayout.addView(mSurfaceViewPlaceHolder, fill);
        mFrameLayout.addView(mGLSurfaceView, fill);
        setContentView(mFrameLayout, fill);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (immersiveMode) hideSystemUi();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(clearKeepScreenOn);
        if (activity.get() == this) activity = new WeakReference<>(null);
        super.onDestroy();
    }

    /** Hides the status and navigation bars; a swipe shows them for a while. */
    public void useImmersiveMode() {
        immersiveMode = true;
        hideSystemUi();
    }

    private void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** Keeps the screen on until further notice. */
    public void useKeepScreenOn() {
        handler.removeCallbacks(clearKeepScreenOn);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** Keeps the screen on for timeMillis, then lets it turn off again. */
    public void useKeepScreenOn(long timeMillis) {
        useKeepScreenOn();
        handler.postDelayed(clearKeepScreenOn, timeMillis);
    }
}
