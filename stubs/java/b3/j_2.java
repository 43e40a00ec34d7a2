package b3;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

// Alias: com.bumptech.glide.load.resource.bitmap.CenterCrop under its shrunk name.
public final class j_2 extends CenterCrop implements s2.m_2<Bitmap> {
}
