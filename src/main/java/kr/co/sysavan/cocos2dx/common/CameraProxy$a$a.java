package kr.co.sysavan.cocos2dx.common;

import kotlin.Unit;
import ta.a_2;
import kotlin.jvm.internal.Lambda;

/** Tells the game that a picture was taken (or not) to path; queued on the GL thread. */
public final class CameraProxy$a$a extends Lambda implements a_2 {
    private final String path;
    private final boolean success;

    public CameraProxy$a$a(String path, boolean success) {
        super(0);
        this.path = path;
        this.success = success;
    }

    @Override
    public final Object g() {
        CameraProxy.nativeNotifyOnCaptureComplete(path, success);
        return Unit.INSTANCE;
    }
}
