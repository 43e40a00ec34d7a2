// Alias: a shrinker's merged bag of Kotlin library helpers (kotlin.collections and lifecycle's
// viewModelScope) under a borrowed name. Not a Play-services API.
package com.google.android.gms.internal.measurement;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;

public final class o2_2 {
    private o2_2() {}

    /** listOf(element). */
    public static <T> List<T> p(T element) {
        return CollectionsKt.listOf(element);
    }

    /** listOf(elements). */
    public static <T> List<T> q(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** ViewModel.viewModelScope. */
    public static CoroutineScope k(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
