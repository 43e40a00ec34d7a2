package controls;

import android.view.View;

import app.dispatch.DispatchAdapter;
import app.pid.TokenProvider;

/** LegacyListFragment's access-token button (kind 4): hands the account's token to the fragment. */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        TokenProvider.getAccessToken(new DispatchAdapter(kind, target));
    }
}
