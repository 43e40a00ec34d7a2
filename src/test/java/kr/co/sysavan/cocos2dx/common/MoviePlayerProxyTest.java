/*
 * Plays a short test video through MoviePlayerProxy under Robolectric and checks what the game
 * hears in NativeCalls. setUp registers a decoder that copies each input buffer to its output
 * unchanged, then starts the game activity. start asks the proxy for a player, finds the
 * StyledPlayerView it added anywhere in the window and gives the view's ExoPlayer a Surface. until
 * then advances the main looper in small steps while the player's threads run, polling for an
 * expected call. tearDown ends the player so none outlives a test. Videos come from assets, from
 * HTTP through MockWebServer, and from archives written by NpkArchives.
 */
package kr.co.sysavan.cocos2dx.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;
import java.util.List;

import kr.co.sysavan.bedtime.GameActivity;
import kr.co.sysavan.exoplayer_npk.NpkArchives;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.NativeCalls;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

/**
 * The video jobs, called as native code calls MoviePlayerProxy; the game hears the results through
 * the native stand-in (NativeCalls). The test video (src/test/assets/movies/tiny.mp4) is 3 s of
 * 64x48 H.264. Robolectric has no video decoder and its SurfaceView has no surface, so the test plays
 * the device: it registers a pass-through H.264 decoder with Robolectric's MediaCodec and hands
 * the player view's player a surface.
 */
@RunWith(RobolectricTestRunner.class)
public class MoviePlayerProxyTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private GameActivity game;

    @Before
    public void setUp() {
        NativeCalls.clear();
        MediaFormat avc = new MediaFormat();
        // The format lists the AVC mime type, so ExoPlayer's codec selection finds a decoder for
        // the H.264 track.
        avc.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
        // The profile and level become the codec's listed capabilities, which ExoPlayer checks
        // against the track before choosing this decoder.
        MediaCodecInfo.CodecProfileLevel baseline = new MediaCodecInfo.CodecProfileLevel();
        baseline.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline;
        baseline.level = MediaCodecInfo.CodecProfileLevel.AVCLevel3;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.avc.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(avc).setIsEncoder(false)
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[] {baseline})
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible})
                        .build())
                .build());
        // Input and output buffers are 64 * 1024 = 65536 bytes; the lambda puts each input buffer
        // straight into the output buffer.
        ShadowMediaCodec.addDecoder("test.avc.decoder",
                new ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024, (in, out) -> out.put(in)));
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The player is ended after every test, and the looper is run so removal posted to the
        // main thread takes place.
        MoviePlayerProxy.endMoviePlayer();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the player, as the game does, and gives its view the surface a device would. */
    private StyledPlayerView start() {
        MoviePlayerProxy.startMoviePlayer();
        // Starting posts the view's creation to the main thread; running the looper lets it
        // happen.
        idle();
        // The player view sits inside the placeholder, so it is found by a depth-first search from
        // the decor view.
        StyledPlayerView view = find(game.getWindow().getDecorView());
        // Robolectric's SurfaceView has no surface, so a Surface over texture 0 is handed to the
        // player; the video renderer needs somewhere to render frames.
        view.getPlayer().setVideoSurface(new Surface(new SurfaceTexture(0)));
        return view;
    }

    private static StyledPlayerView find(View view) {
        if (view instanceof StyledPlayerView) return (StyledPlayerView) view;
        // The loop condition checks instanceof on every step, so a view that is not a group ends
        // the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            StyledPlayerView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Lets time pass for the player until the game has heard a call starting with prefix. */
    private static List<String> until(String prefix) throws InterruptedException {
        // Up to 3000 rounds: each advances the looper clock by 10 ms (30 s in all) and sleeps 2 ms
        // of real time (at least 6 s) so the player's background threads can progress.
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(2);
            List<String> calls = NativeCalls.all();
            for (String call : calls) {
                // The whole call list is returned, so callers can check calls that came before the
                // awaited one.
                if (call.startsWith(prefix)) return calls;
            }
        }
        fail("the game never heard " + prefix + ": " + NativeCalls.all());
        // fail throws, so this return only completes the method.
        return null;
    }

    private static void assertPlayedToTheEnd() throws InterruptedException {
        List<String> calls = until("nativeNotifyOnMoviePlayerComplete()");
        // The first frame reports the video's size.
        assertTrue(calls.toString(), calls.contains("nativeNotifyOnPrepareComplete(true, 64, 48)"));
        // Playing info comes when playing starts and then from the ticker, once a second.
        assertTrue(calls.toString(), calls.stream().filter(c -> c.matches(
                "nativeNotifyOnPlayingInfo\\(true, \\d+, 3000\\)")).count() >= 3);
    }

    private byte[] video() throws Exception {
        // The same clip's bytes are served over HTTP or written into an archive.
        try (InputStream in = game.getAssets().open("movies/tiny.mp4")) {
            return in.readAllBytes();
        }
    }

    @Test
    public void startPutsAPlayerViewOverTheTranslucentGame() {
        // A view mode set before the start is applied to the new view.
        MoviePlayerProxy.setViewMode(MoviePlayerProxy.VIEWMODE_SCALE_FULL_CROP);
        StyledPlayerView view = start();
        // The placeholder holds only the player view.
        assertEquals(1, ((ViewGroup) view.getParent()).getChildCount());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().height);
        assertEquals(PixelFormat.TRANSLUCENT, shadowOf(Cocos2dxGLSurfaceView.getInstance())
                .getFakeSurfaceHolder().getRequestedFormat());
        // FULL_CROP set before the start becomes ExoPlayer's resize mode 4, the zoom mode.
        assertEquals(4, view.getResizeMode());
    }

    @Test
    public void loadMovieFromAnAssetPlaysToTheEnd() throws Exception {
        start();
        // The assets/ prefix is dropped and the folder kept.
        MoviePlayerProxy.loadMovie("assets/movies/tiny.mp4");
        MoviePlayerProxy.play();
        assertPlayedToTheEnd();
    }

    @Test
    public void loadMovieFromHttpPlaysToTheEnd() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // The whole clip is served as a single response body.
            server.enqueue(new MockResponse().setBody(new Buffer().write(video())));
            start();
            // The server listens on a port it picks, so its URL is read back.
            MoviePlayerProxy.loadMovie(server.url("/tiny.mp4").toString());
            MoviePlayerProxy.play();
            assertPlayedToTheEnd();
        }
    }

    @Test
    public void loadMovieNpkPlaysAnArchiveEntryToTheEnd() throws Exception {
        File archive = NpkArchives.write(folder.newFile("movies.npk"), "intro.mp4", video());
        start();
        // The third argument, an image name, is not checked here.
        MoviePlayerProxy.loadMovieNPK(archive.getPath(), "intro.mp4", "intro.png");
        MoviePlayerProxy.play();
        assertPlayedToTheEnd();
    }

    @Test
    public void aMissingArchiveEntryIsAnError() throws Exception {
        File archive = NpkArchives.write(folder.newFile("movies.npk"), "intro.mp4", video());
        start();
        // The archive has no "outro.mp4", so playing ends in the error callback instead of
        // completion.
        MoviePlayerProxy.loadMovieNPK(archive.getPath(), "outro.mp4", "outro.png");
        MoviePlayerProxy.play();
        until("nativeNotifyOnMoviePlayerError()");
    }

    @Test
    public void pauseSeekAndPlayAgain() throws Exception {
        StyledPlayerView view = start();
        // A path with no assets/ prefix is also read from assets.
        MoviePlayerProxy.loadMovie("movies/tiny.mp4");
        MoviePlayerProxy.play();
        // The first frame can come before playing starts; a pause then changes nothing.
        until("nativeNotifyOnPlayingInfo(true");
        MoviePlayerProxy.pause();
        until("nativeNotifyOnPlayingInfo(false");
        // The seek value is compared with getCurrentPosition, which ExoPlayer gives in
        // milliseconds, so 600 means 600 ms.
        MoviePlayerProxy.seek(600);
        idle();
        assertTrue(view.getPlayer().getCurrentPosition() >= 600);
        MoviePlayerProxy.play();
        until("nativeNotifyOnMoviePlayerComplete()");
    }

    @Test
    public void setViewModeMapsTheLowByteToTheResizeMode() {
        StyledPlayerView view = start();
        // FIT_WIDTH maps to resize mode 1, fixed width.
        MoviePlayerProxy.setViewMode(MoviePlayerProxy.VIEWMODE_SCALE_FIT_WIDTH);
        idle();
        assertEquals(1, view.getResizeMode());
        // Only the low byte counts: the 0x100 bit is ignored and FIT_XY maps to 3, fill.
        MoviePlayerProxy.setViewMode(0x100 | MoviePlayerProxy.VIEWMODE_SCALE_FIT_XY);
        idle();
        assertEquals(3, view.getResizeMode());
        // FULL_INSIDE maps to 0, fit.
        MoviePlayerProxy.setViewMode(MoviePlayerProxy.VIEWMODE_SCALE_FULL_INSIDE);
        idle();
        assertEquals(0, view.getResizeMode());
        // An unknown mode keeps the last one.
        MoviePlayerProxy.setViewMode(MoviePlayerProxy.VIEWMODE_SCALE_ORIGINAL);
        idle();
        assertEquals(0, view.getResizeMode());
    }

    @Test
    public void endMoviePlayerReleasesThePlayerAndEmptiesThePlaceHolder() {
        StyledPlayerView view = start();
        ViewGroup placeHolder = (ViewGroup) view.getParent();
        MoviePlayerProxy.endMoviePlayer();
        idle();
        // After release the view's player is set to null.
        assertNull(view.getPlayer());
        assertEquals(0, placeHolder.getChildCount());
        // A SurfaceView keeps OPAQUE as RGB_565.
        assertEquals(PixelFormat.RGB_565, shadowOf(Cocos2dxGLSurfaceView.getInstance())
                .getFakeSurfaceHolder().getRequestedFormat());
    }
}
