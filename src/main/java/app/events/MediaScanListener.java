/*
 * Reports media scanner results to a shared queue, where each completed scan becomes a
 * ScanCompleted event carrying the path and a success flag.
 */
package app.events;

import android.media.MediaScannerConnection;
import android.net.Uri;

import kr.co.sysavan.cocos2dx.common.CameraProxy;
import kr.co.sysavan.ssgamelib.SharedGLQueue;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // The scanner passes a null Uri when the scan failed, so a non-null Uri counts as success.
        boolean scanned = false;
        if (uri != null) {
            scanned = true;
        }
        SharedGLQueue.INSTANCE.enqueue(new CameraProxy.GallerySaver.ScanCompleted(path, scanned));
    }
}
