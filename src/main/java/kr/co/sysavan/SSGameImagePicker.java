/*
 * Picks a gallery image, cropped square, into a file for native code. pickImageToFile(String, int)
 * can be called from any thread: it packs the file name and size into a Bundle and sends it to the
 * handler, whose callback calls pickImageToFile(Bundle). That step recreates a temporary file
 * under tempPath, starts a crop-enabled pick through the current activity with
 * REQCODE_IMAGEPICKER, and records dstFilePath. The host activity must pass its activity results
 * to onSSGameImagePickerActivityResult. That method copies the temporary file to dstFilePath and
 * queues an ImagePickResultAction to notify native code.
 */
package kr.co.sysavan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import kotlin.Lazy;
import kr.co.sysavan.sscore.ActivityHolder;
import kr.co.sysavan.sscore.ActivityTracker;
import kr.co.sysavan.sscore.LocalStorage;
import kr.co.sysavan.ssgamelib.SharedGLQueue;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@SuppressLint("StaticFieldLeak")
public final class SSGameImagePicker {
    private static final String prevData;
    private static final int tag;
    public static final SSGameImagePicker INSTANCE;
    /**
     * Used both to start the pick and to recognise its result, so a change through the setter
     * affects both.
     */
    private static int REQCODE_IMAGEPICKER;
    /**
     * Its callback ignores the message code and always runs pickImageToFile(Bundle) on the main
     * looper.
     */
    private static Handler handler;
    private static final ArrayList<String> arrBtns;
    private static String tempPath;
    private static String tempFilePath;
    /**
     * Package-visible so ImagePickResultAction can read it; an empty string when no name was
     * given.
     */
    static String dstFilePath;

    static {
        prevData = "";
        tag = -1;
        INSTANCE = new SSGameImagePicker();
        SSGameImagePicker.REQCODE_IMAGEPICKER = 1682023;
        SSGameImagePicker.handler = new Handler(Looper.getMainLooper(), message -> { INSTANCE.pickImageToFile(message.getData()); return true; });
        arrBtns = new ArrayList<String>();
        SSGameImagePicker.tempPath = "";
        SSGameImagePicker.tempFilePath = "";
        SSGameImagePicker.dstFilePath = "";

    }

    private SSGameImagePicker() {
    }

    public final void pickImageToFile(final Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "b");
        final String tempPath = SSGameImagePicker.tempPath;
        final Lazy lazyValue = LocalStorage.lazyValue;
        Intrinsics.checkNotNullParameter(tempPath, "base");
        // Joins tempPath with the fixed file name and collapses a doubled slash: "img/" gives
        // "img/__temp__image__.jpg", and an empty tempPath gives "/__temp__image__.jpg".
        final String absolutePath = LocalStorage.getPrivateLocalFile(StringsKt.replace(tempPath.concat("/__temp__image__.jpg"), "//", "/", false)).getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getPrivateLocalFile(\n   \u2026 )\n        ).absolutePath");
        tempFilePath = absolutePath;
        final int int1 = bundle.getInt("cropSize");
        final File file2 = new File(tempFilePath);
        // Any earlier temp file is removed and an empty one created, so the crop output starts
        // from a fresh file.
        if (file2.exists()) {
            file2.delete();
        }
        try {
            file2.createNewFile();
        }
        catch (IOException ex) {}
        // Ask the gallery for a square crop written to the temporary file
        final Intent data = new Intent();
        data.setAction("android.intent.action.PICK");
        data.setType("image/*");
        data.putExtra("crop", "true");
        data.putExtra("output", Uri.fromFile(file2));
        data.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // cropSize sets both output dimensions; 256 requests a 256x256 image.
        data.putExtra("outputX", int1);
        data.putExtra("outputY", int1);
        data.putExtra("aspectX", 1);
        data.putExtra("aspectY", 1);
        data.putExtra("scale", true);
        data.putExtra("scaleUpIfNeeded", true);
        final ActivityTracker tracker = ActivityHolder.tracker;
        final Activity activity = ActivityHolder.getCurrentActivity();
        // With no current activity, no picker opens and no result is ever reported, though
        // dstFilePath is still updated below.
        if (activity != null) {
            activity.startActivityForResult(data, SSGameImagePicker.REQCODE_IMAGEPICKER);
        }
        final String string = bundle.getString("dstFilename");
        // A missing dstFilename becomes an empty string.
        final String dstFilePath = (string == null) ? "" : string;
        SSGameImagePicker.dstFilePath = dstFilePath;
    }

    private final void copy(final File file, final File file2) throws IOException {
        try (final FileInputStream fileInputStream = new FileInputStream(file);
             final FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
            // Copies in 1024-byte chunks until read returns -1 at the end of the file;
            // try-with-resources closes both streams even on failure.
            final byte[] buffer = new byte[1024];
            while (true) {
                final int read = fileInputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
        }
    }

    public static final native void onSSGameImagePickerResult(final String p0);

    public final Handler getHandler() {
        return SSGameImagePicker.handler;
    }

    public final int getREQCODE_IMAGEPICKER() {
        return SSGameImagePicker.REQCODE_IMAGEPICKER;
    }

    public final boolean onSSGameImagePickerActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // Returns false for other request codes so the caller can route them elsewhere. It copies
        // and notifies native code even when the pick was cancelled, which sends no intent.
        if (requestCode == SSGameImagePicker.REQCODE_IMAGEPICKER) {
            // The activity's result code is kept unless the copy fails; RESULT_OK with a
            // successful copy makes native code receive dstFilePath.
            int result = resultCode;
            try {
                final File file = new File(SSGameImagePicker.tempFilePath);
                final File file2 = new File(SSGameImagePicker.dstFilePath);
                // An existing destination is deleted before copying, so a failed copy leaves no
                // file at dstFilePath.
                if (file2.exists()) {
                    file2.delete();
                }
                // An IOException from the copy skips deleting the temp file, and native code is
                // notified of no image.
                copy(file, file2);
                file.delete();
            }
            catch (IOException ex) {
                result = Activity.RESULT_CANCELED;
            }
            SharedGLQueue.INSTANCE.enqueue(new ImagePickResultAction(result));
            return true;
        }
        return false;
    }

    /**
     * The Bundle keys must match what pickImageToFile(Bundle) reads: "dstFilename" and "cropSize".
     */
    public final void pickImageToFile(final String dstFilename, final int cropSize) {
        Intrinsics.checkNotNullParameter(dstFilename, "dstFilename");
        final Message message = new Message();
        message.what = 0;
        final Bundle bundle = new Bundle();
        bundle.putString("dstFilename", dstFilename);
        bundle.putInt("cropSize", cropSize);
        message.setData(bundle);
        SSGameImagePicker.handler.sendMessage(message);
    }

    public final void setHandler(final Handler handler) {
        Intrinsics.checkNotNullParameter(handler, "<set-?>");
        SSGameImagePicker.handler = handler;
    }

    public final void setREQCODE_IMAGEPICKER(final int reqcode_IMAGEPICKER) {
        SSGameImagePicker.REQCODE_IMAGEPICKER = reqcode_IMAGEPICKER;
    }

    /**
     * Set this before picking, so the temporary file lands in this directory; the directories are
     * created through LocalStorage at once.
     */
    public final void setTemporaryPath(final String tempPath) {
        Intrinsics.checkNotNullParameter(tempPath, "tempPath");
        SSGameImagePicker.tempPath = tempPath;
        LocalStorage.getPrivateLocalFile(tempPath).mkdirs();
    }

    public enum Msg {
        ShowMsgBox,
        MsgBoxMessage
    }
}
