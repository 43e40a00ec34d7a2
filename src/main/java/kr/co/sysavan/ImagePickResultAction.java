/*
 * Queued task that reports a finished image pick to native code: the stored destination path when
 * resultCode equals RESULT_OK, otherwise an empty string.
 */
package kr.co.sysavan;

import android.app.Activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ImagePickResultAction extends Lambda implements Function0 {
    public final int resultCode;
    public ImagePickResultAction(final int resultCode) {
        super(0);
        this.resultCode = resultCode;
    }

    @Override
    public final Object invoke() {
        final int resultCode = this.resultCode;
        SSGameImagePicker.onSSGameImagePickerResult((resultCode == Activity.RESULT_OK) ? SSGameImagePicker.dstFilePath : "");
        return Unit.INSTANCE;
    }

}
