package kr.co.sysavan.cocos2dx.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Tells the game that a picture was taken (or not) to path; queued on the GL thread. */
public final class CaptureCompleteNotifier extends Lambda implements Function0 {
    private final String path;
    private final boolean success;

    public CaptureCompleteNotifier(String path, boolean success) {
        super(0);
        this.path = path;
        this.success = success;
    }

    @Override
    public final Object invoke() {
        CameraProxy.nativeNotifyOnCaptureComplete(path, success);
        return Unit.INSTANCE;
    }
}
