/*
 * Forwards each AuthHandler call unchanged to a wrapped handler and keeps no state of its own. The
 * constructor accepts only an AuthViewModelHandler, but the field holds it through the AuthHandler
 * interface. As a result, token reads and writes go straight to that handler's token field.
 */
package membership;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

/**
 * 모든 호출을 감싼 [AuthHandler]에 위임하는 프록시 구현체입니다.
 */
public final class DelegatingAuthHandler implements AuthHandler {

    public final AuthHandler delegate;

    public DelegatingAuthHandler(AuthViewModelHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void start(FragmentActivity activity) {
        delegate.start(activity);
    }

    @Override
    public String getToken() {
        return delegate.getToken();
    }

    @Override
    public void setToken(String val) {
        delegate.setToken(val);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        delegate.onActivityResult(activity, requestCode, resultCode, data);
    }
}
