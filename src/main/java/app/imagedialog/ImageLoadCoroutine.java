package app.imagedialog;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.imagedialog.ImageDetailDialogFragment.ImageSliderAdapter.ImageViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kr.co.sysavan.pinkfongid.membership.data.ImageUrl;

/**
 * Coroutine launched once per bind. It loads one image URL into the holder's view.
 */
@DebugMetadata(c = "kr.co.sysavan.pinkfongid.membership.ui.dialog.DialogDetailImages$ImageSliderAdapter$ViewHolder$bind$1", f = "DialogDetailImages.kt", l = {}, m = "invokeSuspend")
public final class ImageLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageUrl imageUrl;

    public final ImageViewHolder holder;

    // Glide 로 이미지를 불러와 홀더의 ImageView 에 표시합니다. 실패는 무시합니다.
    @Override
    public final Object invokeSuspend(Object result) {
        kotlincore.Result.throwOnFailure(result);
        ImageViewHolder imageViewHolder = this.holder;
        ImageUrl imageUrl = this.imageUrl;
        // Any Throwable from building or starting the request goes to Result.createFailure and is not rethrown.
        // The coroutine still returns Unit.INSTANCE, and a failed image leaves the page without that
        // load.
        try {
            Fragment fragment = imageViewHolder.fragment;
            RequestManager requestManager = Glide.with(fragment);
            String url = imageUrl.getUrl();
            requestManager.asDrawable().load(url).apply(imageViewHolder.requestOptions).into((ImageView) imageViewHolder.imageView);
        } catch (Throwable th) {
            kotlincore.Result.createFailure(th);
        }
        return Unit.INSTANCE;
    }

    public ImageLoadCoroutine(ImageViewHolder imageViewHolder, ImageUrl imageUrl, kotlin.coroutines.Continuation<? super ImageLoadCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.holder = imageViewHolder;
        this.imageUrl = imageUrl;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // Each start gets a fresh instance that carries the same holder and URL. invoke then runs the
        // body with Unit.INSTANCE.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ImageLoadCoroutine(this.holder, this.imageUrl, (kotlin.coroutines.Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((ImageLoadCoroutine) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
