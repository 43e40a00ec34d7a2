package listeners;

import android.view.View;

import kr.co.sysavan.moreapps.MoreAppsView;

/** Click on the more-apps retry button (kind 1): loads the start page again. */
public final class ClickCallback implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        MoreAppsView view = (MoreAppsView) target;
        view.binding.dwebview.loadUrl(view.startUrl);
    }
}
