package app.interactive.product;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.imagedialog.ImageDetailDialogFragment;
import app.membership.widget.TouchAreaExpander;
import app.membership.widget.UrlClickListener;

import com.google.gson.Gson;

import kr.co.sysavan.pinkfongid.membership.data.Banner;

/** Helpers the product screens share (merged): touch area, terms links and banners. */
public final class ProductScreenHelpers {
    private ProductScreenHelpers() {}

    /** Grows the view's touch area by px on each side, once its parent is laid out. */
    public static void expandTouchArea(ImageView view, int px) {
        View parent = (View) view.getParent();
        parent.post(new TouchAreaExpander(view, parent, px));
    }

    /** A tap on the view opens the URL of the string resource, behind the parental gate. */
    public static void setUrlLink(View view, int urlRes) {
        view.setOnClickListener(new UrlClickListener(view, view.getContext().getString(urlRes)));
    }

    /** Opens a banner: the header's detail images show in the image slider dialog. */
    public static void openBanner(Activity activity, Banner banner) {
        if (!(banner instanceof Banner.NavigationHeader) || !(activity instanceof FragmentActivity)) {
            return;
        }
        Banner.NavigationHeader header = (Banner.NavigationHeader) banner;
        if (header.getDetailImages() == null || header.getDetailImages().isEmpty()) {
            return;
        }
        ImageDetailDialogFragment dialog = new ImageDetailDialogFragment();
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putString("imageUrls", new Gson().toJson(header.getDetailImages()));
        dialog.setArguments(arguments);
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "detail_images");
    }
}
