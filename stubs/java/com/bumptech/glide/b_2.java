package com.bumptech.glide;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.manager.RequestManagerRetriever;

// Alias: com.bumptech.glide.Glide under its shrunk name: c = the context's RequestManagerRetriever,
// whose g = get(Fragment); together they are Glide.with(fragment).
public final class b_2 {
    public final RequestManagerRetriever retriever;

    private b_2(RequestManagerRetriever retriever) {
        this.retriever = retriever;
    }

    public static b_2 c(Context context) {
        return new b_2(Glide.get(context).getRequestManagerRetriever());
    }

    public RequestManager g(Fragment fragment) {
        return retriever.get(fragment);
    }
}
