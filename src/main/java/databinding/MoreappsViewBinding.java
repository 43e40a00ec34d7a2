/*
 * A plain holder: the constructor takes views that were already found and keeps each in a final
 * field. MoreAppsView then reaches its web view, progress and error views, and buttons without
 * looking them up again.
 */
package databinding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;

import wendu.dsbridge.clone.DWebView;

/** The views of layout moreapps_view that MoreAppsView uses (a view binding). */
public final class MoreappsViewBinding {
    public final AppCompatImageButton close;
    public final DWebView dwebview;
    public final RelativeLayout networkErrorLayout;
    public final ProgressBar progressBar;
    public final AppCompatButton retry;
    public final RelativeLayout toolbarLayout;

    /**
     * Arguments are stored exactly as given, with no null checks.
     */
    public MoreappsViewBinding(AppCompatImageButton close, DWebView dwebview, RelativeLayout networkErrorLayout,
            ProgressBar progressBar, AppCompatButton retry, RelativeLayout toolbarLayout) {
        this.close = close;
        this.dwebview = dwebview;
        this.networkErrorLayout = networkErrorLayout;
        this.progressBar = progressBar;
        this.retry = retry;
        this.toolbarLayout = toolbarLayout;
    }
}
