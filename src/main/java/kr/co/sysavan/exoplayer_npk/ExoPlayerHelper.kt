package kr.co.sysavan.exoplayer_npk

import android.app.Activity
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kr.co.sysavan.sscore.Logger

/**
 * Plays one movie at a time in [playerView] and reports to the four callbacks. A URI with the
 * `npk` scheme is read from an entry of an NPK archive through [NpkDataSource]; any other URI
 * (http(s), `file:///android_asset/...`) goes to ExoPlayer's own data sources.
 */
class ExoPlayerHelper(activity: Activity, val playerView: StyledPlayerView) {
    private val logger = Logger.getLogger(LoggerConfig)

    /** Runs on the main thread; cancelled by [release]. */
    val scope = MainScope()

    /** Called once per [load], when the player has rendered the first frame. */
    var onRenderedFirstFrameOnce: (ExoPlayerHelper) -> Unit = {}
    var onIsPlayingChanged: (ExoPlayerHelper, Boolean) -> Unit = { _, _ -> }
    var onPlaybackComplete: (ExoPlayerHelper) -> Unit = {}
    var onPlayerError: (ExoPlayerHelper, Throwable) -> Unit = { _, _ -> }

    private val defaultSources = DefaultMediaSourceFactory(activity)
    private val npkSources = ProgressiveMediaSource.Factory { NpkDataSource() }

    val player =
        ExoPlayer.Builder(activity).setMediaSourceFactory(object : MediaSource.Factory by defaultSources {
            override fun createMediaSource(mediaItem: MediaItem): MediaSource =
                if (mediaItem.localConfiguration?.uri?.scheme == "npk") {
                    npkSources.createMediaSource(mediaItem)
                } else {
                    defaultSources.createMediaSource(mediaItem)
                }
        }).build()

    private var renderedCheck: WaitRenderedCheckListener? = null
    private var renderedWait: Job? = null

    init {
        playerView.useController = false
        playerView.player = player
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                onIsPlayingChanged(this@ExoPlayerHelper, isPlaying)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) onPlaybackComplete(this@ExoPlayerHelper)
            }

            override fun onPlayerError(error: PlaybackException) {
                onPlayerError(this@ExoPlayerHelper, error)
            }
        })
    }

    /** Replaces what the player holds with [uri], prepares it and waits for its first frame. */
    fun load(uri: Uri) {
        logger.debug("load: $uri")
        renderedWait?.cancel()
        renderedCheck?.let { player.removeListener(it) }
        val check = WaitRenderedCheckListener().also { player.addListener(it) }
        renderedCheck = check
        SetMediaSourcesAction(this, MediaItem.fromUri(uri)).invoke()
        renderedWait = scope.launch {
            waitRendered(check)
            onRenderedFirstFrameOnce(this@ExoPlayerHelper)
        }
    }

    /** Plays; a player stopped by an error is prepared again first. */
    fun play() {
        if (player.playerError != null) PlayerCommitAction(this).invoke()
        player.play()
    }

    fun pause() {
        player.pause()
    }

    fun release() {
        scope.cancel()
        playerView.player = null
        player.release()
    }

    /** Set when the player renders the first frame. */
    class WaitRenderedCheckListener : Player.Listener {
        @Volatile
        var rendered = false

        override fun onRenderedFirstFrame() {
            rendered = true
        }
    }
}
