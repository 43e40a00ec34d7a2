package k3;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

// Alias: Glide's BaseRequestOptions as compiled code sees it; s = transform(transformation).
public class a_2<T> extends RequestOptions {
    public a_2 s(Transformation<Bitmap> transformation, boolean isRequired) {
        return (a_2) transform(transformation);
    }
}
