/*
 * Suspends, checking the listener every 100 ms, until its rendered flag becomes true.
 */
package kr.co.sysavan.exoplayer_npk

import kotlinx.coroutines.delay

internal suspend fun waitRendered(listener: ExoPlayerHelper.WaitRenderedCheckListener) {
    while(true) {
        if(listener.rendered) break
        delay(100)
    }
}
