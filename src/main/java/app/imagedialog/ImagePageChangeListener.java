/*
 * Pager callback that keeps ImageDetailDialogFragment's auto-advance timer and indicator dots in
 * step with the pager. Scroll-state changes cancel or repost the fragment's Runnable on its root
 * view. Page selection repaints the dots so that only the selected one shows the on image.
 */
package app.imagedialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;
import kr.co.sysavan.ssgamelib.R;

public final class ImagePageChangeListener extends ViewPager2.OnPageChangeCallback {
    /**
     * Serves both as the Runnable to post and as the holder of indicatorArea.
     */
    public final ImageDetailDialogFragment fragment;

    public ImagePageChangeListener(ImageDetailDialogFragment fragment) {
        this.fragment = fragment;
    }

    // 사용자가 끄는 동안(1)은 자동 넘김을 멈추고, 멈추면(0) 다시 예약합니다.
    @Override
    public final void onPageScrollStateChanged(int state) {
        ImageDetailDialogFragment frag;
        // Any state other than SCROLL_STATE_IDLE or SCROLL_STATE_DRAGGING leaves a pending advance
        // untouched.
        if (state != ViewPager2.SCROLL_STATE_IDLE) {
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                frag = this.fragment;
                View view2 = frag.getView();
                if (view2 != null) {
                   view2.removeCallbacks(frag);
                }
            }
        } else {
            frag = this.fragment;
            View view2 = frag.getView();
            if (view2 != null) {
                // Cancelling before posting keeps a single pending advance even if idle is
                // reported several times.
                view2.removeCallbacks(frag);
            }
            View view3 = frag.getView();
            if (view3 != null) {
                // The timer is re-armed here after every run(), because the scroll that run()
                // starts ends in idle.
                view3.postDelayed(frag, 5000L);
            }
        }
    }

    // 선택된 페이지의 인디케이터만 켜진 이미지로 바꿉니다.
    @Override
    public final void onPageSelected(int position) {
        ImageDetailDialogFragment frag = this.fragment;
        ViewGroup indicatorArea = frag.indicatorArea;
        if (indicatorArea == null) {
            Intrinsics.throwUninitializedPropertyAccessException("indicatorArea");
            throw null;
        }
        // childIndex walks the views, and index counts the non-null children and is compared with
        // position, so dot k is on only when k equals position. Example: with 3 dots and position
        // 1, the dots read off, on, off.
        int childIndex = 0;
        int index = 0;
        while (childIndex < indicatorArea.getChildCount()) {
            int nextChildIndex = childIndex + 1;
            View view = indicatorArea.getChildAt(childIndex);
            if (view != null) {
                int nextIndex = index + 1;
                // index becomes negative only after int overflow, and that case throws.
                if (index < 0) {
                    throw new ArithmeticException("Index overflow has happened.");
                }
                // Children that are not ImageViews are counted but left unchanged.
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageResource(index == position ? R.drawable.detail_image_indicator_on : R.drawable.detail_image_indicator_off);
                }
                index = nextIndex;
                childIndex = nextChildIndex;
            } else {
                // getChildAt returns null only for an index out of range, which is reported here
                // as IndexOutOfBoundsException.
                throw new IndexOutOfBoundsException();
            }
        }
    }
}
