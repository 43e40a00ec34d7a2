// Stand-in: the Cocos2d-x engine's GL surface view (org.cocos2dx.lib, not part of this source). It
// draws no game: while opaque it shows one plain colour in the game's place; translucent, it shows
// the views behind it (a video). Events queued for the GL thread run, in order, on one engine thread ("GLThread"),
// which exists whenever the engine runs, as it does when native code calls the app.
package org.cocos2dx.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    private static final ExecutorService glThread = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "GLThread");
        thread.setDaemon(true);
        return thread;
    });
    private static WeakReference<Cocos2dxGLSurfaceView> instance = new WeakReference<>(null);
    private static final int GAME_PLACEHOLDER = Color.rgb(0x1b, 0x2a, 0x4a);

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        setBackgroundColor(GAME_PLACEHOLDER);
        instance = new WeakReference<>(this);
    }

    public static Cocos2dxGLSurfaceView getInstance() {
        return instance.get();
    }

    /** Runs the event on the engine's GL thread, after every event queued before it. */
    public static void runOnGLThread(Runnable event) {
        glThread.execute(event);
    }

    @Override
    public void queueEvent(Runnable event) {
        runOnGLThread(event);
    }

    /** The surface drawn behind other views (a video ended). */
    public static void setFormatOpaque() {
        Cocos2dxGLSurfaceView view = instance.get();
        if (view == null) return;
        view.getHolder().setFormat(PixelFormat.OPAQUE);
        view.setBackgroundColor(GAME_PLACEHOLDER);
    }

    /** The surface lets views behind it show through (a video plays). */
    public static void setFormatTranslucent() {
        Cocos2dxGLSurfaceView view = instance.get();
        if (view == null) return;
        view.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        view.setBackgroundColor(Color.TRANSPARENT);
    }
}
