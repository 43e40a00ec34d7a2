/*
 * Full-screen dialog that shows a list of images in a ViewPager2, with one indicator dot per
 * image, and advances pages on its own every five seconds. onCreateDialog parses the image list
 * from the "imageUrls" argument as JSON and builds the adapter. onCreateView binds the pager, the
 * indicator row and the close button. onViewCreated adds the dots and schedules the first advance,
 * and onResume attaches the adapter. The fragment itself is the Runnable posted on its root view,
 * and ImagePageChangeListener reposts it and keeps the dots in step with the selected page.
 */
package app.imagedialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kr.co.sysavan.pinkfongid.membership.data.ImageUrl;
import kr.co.sysavan.ssgamelib.R;

import listeners.ViewClickListener;
import util.ViewExtensions;

public final class ImageDetailDialogFragment extends DialogFragment implements Runnable {
    /**
     * Set in onCreateDialog from the arguments. Every later step that reads it throws if it is
     * still unset.
     */
    public List<ImageUrl> imageUrls;
    /**
     * This field, indicatorArea and closeBtn are bound in onCreateView from the
     * dialog_detail_images layout.
     */
    public ViewPager2 viewPager;
    /**
     * Built in onCreateDialog but attached to the pager only in onResume.
     */
    public ImageSliderAdapter imageSliderAdapter;
    public ImageView closeBtn;
    /**
     * Holds one ImageView dot per image, in list order, so a child's index matches the page
     * position used in onPageSelected.
     */
    public LinearLayout indicatorArea;

    public static final int INITIAL_POSITION = 0;

    /**
     * Wires the close button, adds one dot per image and starts the auto-advance timer. It relies
     * on onCreateDialog and onCreateView having run first: if closeBtn, imageUrls, indicatorArea
     * or viewPager is unset, it throws instead.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ImageView closeView = this.closeBtn;
        if (closeView != null) {
            closeView.setOnClickListener(new ViewClickListener(4, this));
            List<ImageUrl> urls = this.imageUrls;
            if (urls != null) {
                // 이미지마다 인디케이터 점을 하나씩 추가합니다.
                for (ImageUrl imageUrl : urls) {
                    LinearLayout linearLayout = this.indicatorArea;
                    if (linearLayout != null) {
                        ImageView imageView = new ImageView(getContext());
                        ViewGroup.MarginLayoutParams marginLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The same toDp(6) value is used for the start and end margins, so
                        // neighbouring dots are separated by twice that value.
                        marginLayoutParams.setMarginStart(ViewExtensions.toDp(imageView, 6));
                        marginLayoutParams.setMarginEnd(ViewExtensions.toDp(imageView, 6));
                        imageView.setLayoutParams(marginLayoutParams);
                        // Every dot starts in the on image. ImagePageChangeListener.onPageSelected
                        // turns off all dots except the selected one when a page is selected.
                        imageView.setImageResource(R.drawable.detail_image_indicator_on);
                        linearLayout.addView(imageView);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("indicatorArea");
                        throw null;
                    }
                }
                ViewPager2 pager = this.viewPager;
                if (pager != null) {
                    // The listener holds this fragment so it can reach indicatorArea and repost
                    // run().
                    pager.registerOnPageChangeCallback(new ImagePageChangeListener(this));
                    // 5초 뒤 다음 페이지로 자동으로 넘깁니다.
                    View view2 = this.getView();
                    if (view2 != null) {
                        // Removing any pending post first keeps at most one advance queued on this
                        // view, so repeated scheduling does not stack timers.
                        view2.removeCallbacks(this);
                    }
                    View view3 = this.getView();
                    if (view3 != null) {
                        view3.postDelayed(this, 5000L);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("imageUrls");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("closeBtn");
        throw null;
    }

    /**
     * Parses the image list, builds the adapter and configures the dialog window before returning
     * it.
     */
    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Object itemType = new ImageUrlListTypeToken().getType();
        Gson gson = new Gson();
        Bundle arguments = this.getArguments();
        // Without an arguments bundle the dialog cannot be built, and the exception names this
        // fragment.
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        // A missing "imageUrls" string makes Gson return null, which the check below turns into a
        // NullPointerException.
        Object value = gson.fromJson(arguments.getString("imageUrls"), (Type) itemType);
        Intrinsics.checkNotNullExpressionValue(value, "Gson().fromJson(requireA…_KEY_IMAGEURL), itemType)");
        List<ImageUrl> list = (List) value;
        this.imageUrls = list;
        // The adapter gets the same list instance, so imageUrls and the pages hold the same items.
        this.imageSliderAdapter = new ImageSliderAdapter(list, this);
        Dialog dialog = super.onCreateDialog(bundle);
        // Back presses and touches outside do not dismiss the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // FEATURE_NO_TITLE must be requested before the dialog's content is
            // set, so it happens here, before the dialog is returned.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            // The dialog window does not take input focus.
            window2.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        return dialog;
    }

    /**
     * Runs on every resume. It stretches the window to match its parent, makes the window
     * background transparent and sets the adapter on the pager again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Dialog dialog = this.getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        Dialog dialog2 = this.getDialog();
        Window window2 = dialog2 != null ? dialog2.getWindow() : null;
        if (window2 != null) {
            // ColorDrawable(0) is fully transparent, so only the layout's own backgrounds show.
            window2.setBackgroundDrawable(new ColorDrawable(0));
        }
        ViewPager2 pager = this.viewPager;
        if (pager != null) {
            ImageSliderAdapter adapter = this.imageSliderAdapter;
            if (adapter != null) {
                // Until this runs the pager has no adapter, and run() returns early without
                // moving.
                pager.setAdapter(adapter);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("imageSliderAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
    }

    /**
     * Inflates the layout and caches the three views that other callbacks use. A missing id in the
     * layout throws here through the not-null checks.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.dialog_detail_images, viewGroup, false);
        View findViewById = inflate.findViewById(R.id.view_pager);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.view_pager)");
        this.viewPager = (ViewPager2) findViewById;
        View findViewById2 = inflate.findViewById(R.id.indicator_area);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.indicator_area)");
        this.indicatorArea = (LinearLayout) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.close_btn);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.close_btn)");
        ImageView closeView = (ImageView) findViewById3;
        this.closeBtn = closeView;
        app.interactive.product.ProductScreenHelpers.expandTouchArea(closeView, 20);
        return inflate;
    }

    // 뷰페이저를 다음 페이지로 넘기고, 마지막 페이지 다음에는 처음으로 돌아갑니다.
    @Override // java.lang.Runnable
    public final void run() {
        ViewPager2 pager = this.viewPager;
        if (pager != null) {
            RecyclerView.Adapter adapter = pager.getAdapter();
            if (adapter != null) {
                int itemCount = adapter.getItemCount();
                // With no items there is nothing to advance, which also avoids a modulo by zero.
                // Example: with 3 items on page 2, (2 + 1) % 3 = 0, so the pager goes back to page
                // 0.
                if (itemCount != 0) {
                    ViewPager2 currentPager = this.viewPager;
                    if (currentPager != null) {
                        if (currentPager != null) {
                            // run() never reposts itself. The scroll started here ends in the idle
                            // state, and ImagePageChangeListener posts the next run at that point.
                            currentPager.setCurrentItem((currentPager.getCurrentItem() + 1) % itemCount);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                    throw null;
                }
                return;
            }
            // With no adapter yet, for example before onResume, run() returns without error.
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        throw null;
    }

    /**
     * Adapter that gives each image its own full-size ImageView page and loads the image from its
     * URL through ImageLoadCoroutine.
     */
    public static final class ImageSliderAdapter extends RecyclerView.Adapter<ImageSliderAdapter.ImageViewHolder> {
        public final Fragment fragment;
        public final List<ImageUrl> images;

        public ImageSliderAdapter(List<ImageUrl> images, Fragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            this.images = images;
            this.fragment = fragment;
        }

        @Override
        public final int getItemCount() {
            return this.images.size();
        }

        @Override
        public final ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            return new ImageViewHolder(imageView, this.fragment);
        }

        @Override
        public final void onBindViewHolder(ImageViewHolder holder, int position) {
            ImageUrl url = this.images.get(position);
            Intrinsics.checkNotNullParameter(url, "url");
            // holder.imageView is typed View. The load starts only when it is an ImageView, which
            // onCreateViewHolder always supplies.
            if (holder.imageView instanceof ImageView) {
                // Each bind launches a new coroutine in the fragment's lifecycle scope, so pending
                // loads are cancelled when that lifecycle is destroyed. A rebind of a recycled
                // holder starts another load into the same view.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(holder.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImageLoadCoroutine(holder, url, null));
            }
        }

        /**
         * Holds the page's ImageView, the fragment that Glide loads with, and request options
         * built once per holder.
         */
        public static final class ImageViewHolder extends RecyclerView.ViewHolder {
            public final Fragment fragment;
            public final View imageView;
            public final RequestOptions requestOptions;

            public ImageViewHolder(ImageView imageView, Fragment fragment) {
                super(imageView);
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                this.imageView = imageView;
                this.fragment = fragment;
                // Centre-crop runs first and the corners are rounded by toDp(6) afterwards, so the
                // rounding applies to the cropped image.
                Transformation[] transformations = {new CenterCrop(), new RoundedCorners(ViewExtensions.toDp(imageView, 6))};
                RequestOptions options = new RequestOptions().transform(new MultiTransformation<>(transformations));
                Intrinsics.checkNotNullExpressionValue(options, "RequestOptions().transfo…ew.toDp(6))\n            )");
                this.requestOptions = options;
            }
        }
    }
}
