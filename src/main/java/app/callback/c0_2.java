package app.callback;

import androidx.lifecycle.Observer;

import app.image.ImageLoader;
import app.interactive.product.InteractiveProductFragment;

import kr.co.sysavan.pinkfongid.membership.data.Banner;

/**
 * The banner observer of the merged lambda class TaskCallback (the same kind, the same body), which
 * cannot be built yet. Kind 12: the interactive product screen's header shows the page's header
 * image; other banners, and null, leave it as it is.
 */
public final class c0_2 implements Observer {
    public final int kind;
    public final Object target;

    public c0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object obj) {
        switch (kind) {
            case 12: {
                InteractiveProductFragment fragment = (InteractiveProductFragment) target;
                if (obj instanceof Banner.NavigationHeader && fragment.headerView != null) {
                    ImageLoader.load(fragment.headerView, ((Banner.NavigationHeader) obj).getImageUrl());
                }
                return;
            }
            default:
                return;
        }
    }
}
