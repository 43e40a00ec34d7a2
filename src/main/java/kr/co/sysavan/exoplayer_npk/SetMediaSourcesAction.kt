package kr.co.sysavan.exoplayer_npk

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem

/**
 * Swaps in mediaSource, then makes the same player call as PlayerCommitAction.
 */
internal class SetMediaSourcesAction(private val helper: ExoPlayerHelper, private val mediaSource: MediaItem) : () -> Unit {
    override fun invoke() {
        helper.player.quickSetMediaSources(mediaSource)
        helper.player.prepare()
    }

    /**
     * 플레이어의 미디어 목록을 [mediaSource] 하나로 교체한다.
     */
    private fun ExoPlayer.quickSetMediaSources(mediaSource: MediaItem) {
        // Resets to the default position of the new item.
        setMediaItem(mediaSource, true)
    }
}
