/*
 * Checks SSGameImagePicker's round trip on a GameActivity: pickImageToFile starts an ACTION_PICK
 * activity for result whose extras carry the size and an output Uri, and the activity result
 * reaches the game as onSSGameImagePickerResult. The test writes the file the picker would write
 * and delivers the result through Robolectric's shadow activity. An empty SharedGLQueue task
 * before each NativeCalls read lets work queued for the game finish first.
 */
package kr.co.sysavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;

import kr.co.sysavan.bedtime.GameActivity;
import kr.co.sysavan.ssgamelib.SharedGLQueue;

import org.cocos2dx.lib.NativeCalls;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SSGameImagePickerTest {
    @Test
    public void pickedImageIsCopiedToTheDestinationAndReported() throws Exception {
        Activity host = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Lets the calls GameActivity queued while starting reach NativeCalls, so the clear that
        // follows removes them.
        SharedGLQueue.INSTANCE.execute(() -> null);
        NativeCalls.clear();
        File dst = new File(host.getFilesDir(), "profile.jpg");
        SSGameImagePicker.INSTANCE.setTemporaryPath("picker");
        SSGameImagePicker.INSTANCE.pickImageToFile(dst.getPath(), 256);
        // The picker intent is started from the main looper, which must idle before the intent can
        // be read.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals(256, picker.intent.getIntExtra("outputX", 0));
        // The test plays the picker's part: it writes three bytes where the intent's output Uri
        // points.
        File output = new File(((Uri) picker.intent.getParcelableExtra("output")).getPath());
        Files.write(output.toPath(), new byte[] {1, 2, 3});

        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, new Intent());
        SharedGLQueue.INSTANCE.execute(() -> null);
        assertTrue(NativeCalls.all().contains("onSSGameImagePickerResult(" + dst.getPath() + ")"));
        // The picked bytes end up at dst, and the temporary output file is deleted.
        assertEquals(3, dst.length());
        assertFalse(output.exists());
    }

    @Test
    public void cancelledPickReportsNoImage() {
        Activity host = Robolectric.buildActivity(GameActivity.class).setup().get();
        SharedGLQueue.INSTANCE.execute(() -> null);
        NativeCalls.clear();
        SSGameImagePicker.INSTANCE.pickImageToFile(new File(host.getFilesDir(), "profile.jpg").getPath(), 256);
        shadowOf(Looper.getMainLooper()).idle();

        // A cancelled picker sends no intent back.
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        SharedGLQueue.INSTANCE.execute(() -> null);
        // With no image, the game gets the result call with an empty argument.
        assertTrue(NativeCalls.all().contains("onSSGameImagePickerResult()"));
    }
}
