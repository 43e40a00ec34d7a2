package kr.co.sysavan.exoplayer_npk

import e4.h0_2
import e4.v0

/**
 * Swaps in mediaSource, then makes the same player call as PlayerCommitAction.
 */
internal class SetMediaSourcesAction(private val helper: ExoPlayerHelper, private val mediaSource: v0) : () -> Unit {
    override fun invoke() {
        helper.player.quickSetMediaSources(mediaSource)
        helper.player.f()
    }

    /**
     * 플레이어의 미디어 목록을 [mediaSource] 하나로 교체한다.
     */
    private fun h0_2.quickSetMediaSources(mediaSource: v0) {
        // Resets to the default position of the new item.
        setMediaItem(mediaSource.a, true)
    }
}
