/*
 * Connects a Cocos2d-x game to an ExoPlayer-based video view placed in a host ViewGroup. Native
 * code calls the static entry points, and each one moves onto the activity's lifecycle coroutine
 * scope before it touches the player. Call setPlaceHolder before startMoviePlayer, because
 * startMoviePlayer builds the player view inside that container. Calls to load, play, pause and
 * seek do nothing until that player exists. Player events and a once-per-second progress report go
 * back to native code through SharedGLQueue, and endMoviePlayer releases the player and empties
 * the container.
 */
package kr.co.sysavan.cocos2dx.common

import android.net.Uri
import android.view.ViewGroup

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import java.io.File
import java.lang.ref.WeakReference

import kr.co.sysavan.exoplayer_npk.ExoPlayerHelper
import kr.co.sysavan.sscore.Logger
import kr.co.sysavan.ssgamelib.SharedGLQueue

import org.cocos2dx.lib.Cocos2dxActivity
import org.cocos2dx.lib.Cocos2dxGLSurfaceView

object MoviePlayerProxy {
    /**
     * Null before startMoviePlayer and again after endMoviePlayer, and every caller skips its work
     * while it is null.
     */
    private var exoPlayerHelper: ExoPlayerHelper? = null

    private val logger = Logger.getLogger { }

    /**
     * Held weakly so this object does not keep the container alive, but createExoPlayer requires
     * that it still exists.
     */
    private var placeHolder = WeakReference<ViewGroup>(null)

    /**
     * setViewMode uses only the low byte of a mode to pick the player view's resize mode.
     */
    const val VIEWMODE_SCALE_FIT_XY = 0
    const val VIEWMODE_SCALE_ORIGINAL = 1
    const val VIEWMODE_SCALE_FIT_WIDTH = 2
    const val VIEWMODE_SCALE_FIT_HEIGHT = 3
    const val VIEWMODE_SCALE_FULL_CROP = 4
    const val VIEWMODE_SCALE_FULL_INSIDE = 5

    /**
     * Masked with 0xFF in setViewMode, this becomes 0xFF, which matches no branch and only logs a
     * warning.
     */
    const val VIEWMODE_CUSTOM = 0xFFFF

    /**
     * Kept so that a player created later gets the most recently requested mode.
     */
    private var viewModeScale = VIEWMODE_SCALE_FIT_XY

    @JvmStatic
    fun endMoviePlayer() {
        getMainScope()?.launch {
            logger.info("endMoviePlayer", null)
            // Undoes the translucent surface format that startMoviePlayer set.
            Cocos2dxGLSurfaceView.setFormatOpaque()

            exoPlayerHelper?.release()
            exoPlayerHelper = null

            placeHolder.get()?.removeAllViews()
        }
    }

    /**
     * Returns null when no Cocos2dxActivity is current, and callers then drop the request
     * silently.
     */
    private fun getMainScope(): LifecycleCoroutineScope? {
        return Cocos2dxActivity.getActivity()?.lifecycleScope
    }

    @JvmStatic
    fun loadMovie(path: String) {
        getMainScope()?.launch {
            logger.debug("loadMovie: $path")
            exoPlayerHelper?.let { helper ->
                var mediaUriString: String = path
                val uri: Uri = if (mediaUriString.startsWith("http://")
                    || mediaUriString.startsWith("https://")
                )
                    Uri.parse(mediaUriString)
                else {
                    val base = "file:///android_asset/"
                    if (mediaUriString.startsWith("assets/")) {
                        val dropStart = mediaUriString.indexOf('/')
                        mediaUriString = mediaUriString.substring(dropStart + 1)
                    }
                    Uri.parse(base + mediaUriString)
                }
                helper.load(uri)
            }
        }
    }

    @JvmStatic
    fun loadMovieNPK(npkPath: String, movieName: String, imgName: String) {
        getMainScope()?.launch {
            exoPlayerHelper?.let {
                val file = File(npkPath)
                // Builds an npk-scheme URI whose path is the archive's absolute path and whose
                // entity query parameter names the movie inside that archive.
                val uri = Uri.Builder().scheme("npk").path(file.absolutePath)
                    .appendQueryParameter("entity", movieName).build()
                it.load(uri)
            }
        }
    }

    @JvmStatic
    fun pause() {
        getMainScope()?.launch {
            logger.debug("pause()")
            exoPlayerHelper?.pause()
        }
    }

    @JvmStatic
    fun play() {
        getMainScope()?.launch {
            logger.debug("play()")
            exoPlayerHelper?.play()
        }
    }

    @JvmStatic
    fun seek(progress: Int) {
        getMainScope()?.launch {
            exoPlayerHelper?.player?.let {
                // Treats progress as milliseconds and seeks within the media item that is
                // currently playing.
                it.seekTo(it.currentMediaItemIndex, progress.toLong())
            }
        }
    }

    @JvmStatic
    fun setViewMode(type: Int) {
        // Stored before any player check, so createExoPlayer can apply the mode even if no player
        // exists yet.
        viewModeScale = type
        exoPlayerHelper?.scope?.launch {
            exoPlayerHelper?.playerView?.let { playerView ->
                // Maps the view mode to the player view's resize mode.
                when (type and 0xFF) {
                    VIEWMODE_SCALE_FIT_XY -> playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)
                    VIEWMODE_SCALE_FIT_WIDTH -> playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH)
                    VIEWMODE_SCALE_FIT_HEIGHT -> playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT)
                    VIEWMODE_SCALE_FULL_CROP -> playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
                    VIEWMODE_SCALE_FULL_INSIDE -> playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
                    else -> logger.warn("Unknown viewmode:$type", null)
                }
            }
        }
    }

    @JvmStatic
    fun startMoviePlayer() {
        getMainScope()?.launch {
            logger.info("startMoviePlayer", null)
            // Switches the GL surface to translucent before the player view is created in the
            // container.
            Cocos2dxGLSurfaceView.setFormatTranslucent()
            createExoPlayer()
        }
    }

    @JvmStatic
    fun setPlaceHolder(viewGroup: ViewGroup?) {
        placeHolder = WeakReference(viewGroup)
    }

    private fun createExoPlayer() {
        // Releases any earlier helper so that only one player is ever alive.
        exoPlayerHelper?.release()
        exoPlayerHelper = null

        // Throws if setPlaceHolder was never called or its container has been garbage-collected.
        val holder = placeHolder.get()!!
        holder.removeAllViews()

        val context = holder.context
        val playerView = StyledPlayerView(context)
        // Both -1 values mean MATCH_PARENT, so the video fills the container.
        holder.addView(playerView, -1, -1)

        exoPlayerHelper = ExoPlayerHelper(
            Cocos2dxActivity.getActivity()!!, playerView
        ).apply {
            // Reads the video size when the first frame is rendered and reports it to native code
            // as the prepare-complete event.
            onRenderedFirstFrameOnce = { helper ->
                val videoWidth = helper.player.videoSize.width
                val videoHeight = helper.player.videoSize.height
                logger.debug("onRenderedFirstFrameOnce: $videoWidth / $videoHeight")
                SharedGLQueue.enqueue {
                    nativeNotifyOnPrepareComplete(true, videoWidth, videoHeight)
                }
            }
            // Passes force so that a switch to paused is still reported, because the periodic loop
            // reports only while the player is playing.
            onIsPlayingChanged = { _, isPlaying ->
                logger.debug("onIsPlayingChanged: $isPlaying")
                notifyPlayingInfo(true)
            }
            onPlaybackComplete = {
                SharedGLQueue.enqueue { nativeNotifyOnMoviePlayerComplete() }
            }
            onPlayerError = { _, error ->
                logger.error("onPlayerError", error)
                SharedGLQueue.enqueue { nativeNotifyOnMoviePlayerError() }
            }
            // Reports the playing info once per second while the player exists.
            scope.launch {
                delay(0L)
                // Ends when the helper's scope is cancelled.
                while (isActive) {
                    notifyPlayingInfo()
                    delay(1000L)
                }
            }
        }
        // Applies the stored view mode to the newly created player view.
        setViewMode(viewModeScale)
    }

    private fun notifyPlayingInfo(force: Boolean = false) {
        exoPlayerHelper?.let {
            val player = it.player
            // When force is false and the player is paused, nothing is sent, so the one-second
            // loop stays silent until playback resumes.
            if (force || player.isPlaying) {
                val isPlaying = player.isPlaying
                // The values are read here and captured by the lambda, so native code gets this
                // moment's snapshot instead of reading the player from the GL thread.
                val progress = player.currentPosition.toInt()
                val duration = player.duration.toInt()
                SharedGLQueue.enqueue {
                    nativeNotifyOnPlayingInfo(isPlaying, progress, duration)
                }
            }
        }
    }

    /**
     * These are implemented natively, and the notify methods here are called only through
     * SharedGLQueue.
     */
    external fun nativeNotifyOnScreenShotReceived(data: ByteArray)
    external fun nativeNotifyOnMoviePlayerError()
    external fun nativeNotifyOnMoviePlayerComplete()
    external fun nativeNotifyOnPlayingInfo(playing: Boolean, progress: Int, duration: Int)
    external fun nativeNotifyOnPrepareComplete(playing: Boolean, width: Int, height: Int)
}
