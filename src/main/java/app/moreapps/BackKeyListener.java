package app.moreapps;

import android.view.KeyEvent;
import android.view.View;

import tasks.TaggedRunnable;

import kr.co.sysavan.moreapps.MoreAppsView;

import kotlin.jvm.internal.Intrinsics;

public final class BackKeyListener implements View.OnKeyListener {

	public final MoreAppsView view;

	public BackKeyListener(MoreAppsView moreAppsView) {
		this.view = moreAppsView;
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		View moreAppsView = this.view;
		Intrinsics.checkNotNullParameter(moreAppsView, "$it");
        boolean handled = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back is consumed for every action, so it never reaches other handlers. The post
			// happens only for ACTION_UP.
			if (event.getAction() == KeyEvent.ACTION_UP) {
				moreAppsView.post(new TaggedRunnable(8, moreAppsView, null));
			}

			return true;
		default:
			// Other keys pass through unhandled.
			return handled;
		}
	}

}
