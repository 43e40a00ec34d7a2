package fragmentsupport;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

// Alias: androidx.fragment.app.Fragment with the shrunk names compiled code uses: q = onCreate,
// A = onViewCreated, e = getContext, E = requireActivity, F = requireContext,
// i = getViewLifecycleOwner. The real callbacks call the shrunk ones.
public class Fragment extends androidx.fragment.app.Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) { q(savedInstanceState); }

    public void q(Bundle savedInstanceState) { super.onCreate(savedInstanceState); }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        A(view);
    }

    public void A(View view) {}

    public final Context e() { return getContext(); }

    public final FragmentActivity E() { return requireActivity(); }

    public final Context F() { return requireContext(); }

    public final LifecycleOwner i() { return getViewLifecycleOwner(); }
}
