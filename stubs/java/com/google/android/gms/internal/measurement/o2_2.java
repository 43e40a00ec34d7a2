// Alias: a shrinker's merged bag of Kotlin library helpers (kotlin.io, kotlin.collections and
// lifecycle's viewModelScope) under a borrowed name. Not a Play-services API.
package com.google.android.gms.internal.measurement;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.io.File;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class o2_2 {
    private o2_2() {}

    /** File.forEachBlock(action). */
    public static void h(File file, Function2<? super byte[], ? super Integer, kotlin.Unit> action) {
        FilesKt.forEachBlock(file, action);
    }

    /** File.writeText(text) in UTF-8. */
    public static void A(File file, String text) {
        FilesKt.writeText(file, text, kotlin.text.Charsets.UTF_8);
    }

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
