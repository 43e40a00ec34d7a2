package b3;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.security.MessageDigest;

// Alias: com.bumptech.glide.load.resource.bitmap.RoundedCorners under its shrunk name (that class
// is final, so this hands on to one).
public final class w_2 implements s2.m_2<Bitmap> {
    private final RoundedCorners corners;

    public w_2(int roundingRadius) {
        this.corners = new RoundedCorners(roundingRadius);
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        return corners.transform(context, resource, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        corners.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof w_2 && corners.equals(((w_2) o).corners);
    }

    @Override
    public int hashCode() {
        return corners.hashCode();
    }
}
