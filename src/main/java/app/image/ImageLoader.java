package app.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads an image URL into a view with Glide; a null URL leaves the view as it is. */
public final class ImageLoader {
    private ImageLoader() {}

    public static void load(ImageView view, String url) {
        if (url != null) {
            Glide.with(view).load(url).into(view);
        }
    }
}
