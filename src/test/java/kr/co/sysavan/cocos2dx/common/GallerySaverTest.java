/*
 * Checks that saving a picture to the gallery hands its path to the media scanner. It also checks
 * that each scan result reaches the game as nativeNotifyOnSavedToGallery: true when the scanner
 * returned a content Uri, false when it returned null.
 */
package kr.co.sysavan.cocos2dx.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import app.events.MediaScanListener;

import kr.co.sysavan.ssgamelib.SharedGLQueue;

import org.cocos2dx.lib.NativeCalls;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
public class GallerySaverTest {
    @Test
    public void savedPictureIsScannedAndTheGameHearsTheOutcome() {
        System.loadLibrary("cocos2dcpp");
        String path = "/sdcard/Pictures/shot.png";
        CameraProxy.GallerySaver.save(path);
        // Robolectric's scanner shadow records every path passed to it for scanning.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));

        // The scanner's answers, as it gives them to the listener save passed.
        NativeCalls.clear();
        new MediaScanListener().onScanCompleted(path, Uri.parse("content://media/external/images/1"));
        new MediaScanListener().onScanCompleted(path, null);
        // An empty GL job runs after both callbacks, so both notifications are recorded, in
        // callback order.
        SharedGLQueue.INSTANCE.execute(() -> null);
        assertEquals("[nativeNotifyOnSavedToGallery(" + path + ", true), nativeNotifyOnSavedToGallery(" + path + ", false)]",
                NativeCalls.all().toString());
    }
}
