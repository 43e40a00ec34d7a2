// Alias: a shrinker's merged bag of Kotlin library helpers (here lifecycle's viewModelScope)
// under a borrowed name. Not a Play-services API.
package com.google.android.gms.internal.measurement;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

public final class o2_2 {
    private o2_2() {}

    /** ViewModel.viewModelScope. */
    public static CoroutineScope k(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
