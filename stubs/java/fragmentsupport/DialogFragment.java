package fragmentsupport;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

// Alias: androidx.fragment.app.DialogFragment with the shrunk names compiled code uses:
// A = onViewCreated, w = onResume, e = getContext. The real callbacks call the shrunk ones.
public class DialogFragment extends androidx.fragment.app.DialogFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        A(view);
    }

    public void A(View view) {}

    @Override
    public void onResume() { w(); }

    public void w() { super.onResume(); }

    public final Context e() { return getContext(); }
}
