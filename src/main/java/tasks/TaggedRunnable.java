package tasks;

import app.moreapps.BundleHolder;

import kr.co.sysavan.moreapps.MoreAppsView;

/**
 * A posted action; kind 8 closes the more-apps view through its close handler, with the page's
 * next action (or null). With no handler set, nothing happens.
 */
public final class TaggedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public TaggedRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        MoreAppsView view = (MoreAppsView) target;
        MoreAppsView.CloseHandler handler = view.onCloseMoreAppsHandler;
        if (handler != null) {
            handler.onClose(view, (BundleHolder) arg);
        }
    }
}
