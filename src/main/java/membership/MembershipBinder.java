/*
 * Wires the view model's event streams to observers that use the activity as both lifecycle owner
 * and UI context. Each observe* method registers one observer. The observers and handlers in this
 * package reach back through the binder's public activity and viewModel fields. Through them they
 * show dialogs or messages, or call purchase, selectProduct, startLogin or retry.
 */
package membership;

import androidx.fragment.app.FragmentActivity;

import kr.co.sysavan.pinkfongid.membership.data.Product;

import app.callback.CallbackAdapter;

import app.result.ResultAdapter;
import viewmodel.MembershipViewModel;

/**
 * 뷰모델의 LiveData에 액티비티를 수명주기 소유자로 하여 Observer를 등록합니다.
 */
public final class MembershipBinder<T extends Product> {

    public final FragmentActivity activity;
    public final MembershipViewModel<T> viewModel;

    public MembershipBinder(FragmentActivity activity, MembershipViewModel<T> viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    public final void observePurchaseResult() {
        viewModel.purchaseResultEvent.observe(activity, new ResultAdapter(7, this));
    }

    public final void observeDialog() {
        viewModel.dialogEvent.observe(activity, new app.dispatch.DispatchAdapter(11, this));
    }

    public final void observeLoginState() {
        viewModel.loginState.observe(activity, new CallbackAdapter(13, this));
    }

    /**
     * 전달된 메시지 문자열을 표시합니다.
     */
    public final void observeProducts() {
        // ResultObserver with type 1 casts each value to String and shows it.
        viewModel.message.observe(activity, new ResultObserver(this, 1));
    }

    /**
     * 재시도 초과 상태 다이얼로그를 표시합니다.
     */
    public final void observeSubscription() {
        // ProductObserver with type 0 ignores the value and always shows the RetryOver state
        // dialog.
        viewModel.retryOverEvent.observe(activity, new ProductObserver(this, 0));
    }

    /**
     * 상품 상태에 맞는 구매 관련 다이얼로그를 표시합니다.
     */
    public final void observePurchase() {
        // With type 1, each value is cast to Product, and its state picks a purchase, purchased or
        // login dialog, or a message.
        viewModel.productEvent.observe(activity, new ProductObserver(this, 1));
    }

    /**
     * 전달된 문자열 리소스의 메시지를 표시합니다.
     */
    public final void observeRetry() {
        // ResultObserver with type 0 expects Integer string-resource ids.
        viewModel.messageRes.observe(activity, new ResultObserver(this, 0));
    }
}
