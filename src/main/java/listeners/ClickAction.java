package listeners;

import android.view.View;

import kr.co.sysavan.moreapps.MoreAppsView;

import tasks.TaggedRunnable;

/** Click on the more-apps close button (kind 3): closes the view as the back key does. */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        new TaggedRunnable(8, (MoreAppsView) target, null).run();
    }
}
