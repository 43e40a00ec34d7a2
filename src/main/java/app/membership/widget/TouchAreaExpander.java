/*
 * Enlarges a view's tappable area by giving its parent a TouchDelegate whose rectangle is the
 * view's hit rectangle grown by a fixed margin on every side.
 */
package app.membership.widget;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;

public final class TouchAreaExpander implements Runnable {
    public final int extraTouchArea;
    public final View target;
    public final View parent;

    public TouchAreaExpander(ImageView imageView, View view, int extraTouchArea) {
        this.target = imageView;
        this.parent = view;
        this.extraTouchArea = extraTouchArea;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View target = this.target;
        View parent = this.parent;
        Rect rect = new Rect();
        // The hit rect is in the parent's coordinates and reflects layout, so this should run
        // after the target has been laid out.
        target.getHitRect(rect);
        rect.top -= this.extraTouchArea;
        rect.bottom += this.extraTouchArea;
        rect.left -= this.extraTouchArea;
        rect.right += this.extraTouchArea;
        // A parent holds one TouchDelegate, so this replaces any earlier one; for margin 10 and
        // hit rect (0,0,40,40) the delegate covers (-10,-10,50,50).
        parent.setTouchDelegate(new TouchDelegate(rect, target));
    }
}
