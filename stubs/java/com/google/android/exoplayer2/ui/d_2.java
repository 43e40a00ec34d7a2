// Alias: an ExoPlayer UI class under its shrunk name, the target of p2_2's kind 5 (a library lambda
// nothing in this source creates). Only the member that lambda calls.
package com.google.android.exoplayer2.ui;

public interface d_2 {
    void o();
}
