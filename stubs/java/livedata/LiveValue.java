package livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

// Alias: androidx.lifecycle.MutableLiveData with the shrunk names compiled code uses:
// d = getValue, e = observe, j = setValue.
public class LiveValue<T> extends MutableLiveData<T> {
    public LiveValue() { super(); }

    public LiveValue(T value) { super(value); }

    public final T d() { return getValue(); }

    public final void e(LifecycleOwner owner, Observer<? super T> observer) { observe(owner, observer); }

    public final void j(T value) { setValue(value); }
}
