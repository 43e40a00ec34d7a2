/*
 * Checks that ended foreground sessions add their whole seconds to the foreground total kept in
 * the statistics DataStore, and that each addition bumps the update notifier's counter by one. One
 * test ends sessions directly through the statistics coroutine. The other moves the game screen
 * through stop and restart, so that leaving the foreground ends them. The stored total may already
 * hold time from earlier tests or be absent, so both tests compare against the value they read
 * first and count null as 0.
 */
package kr.co.sysavan.sscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.datastore.preferences.core.Preferences;

import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import kr.co.sysavan.bedtime.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import start.StartLauncher;

@RunWith(RobolectricTestRunner.class)
public class ForegroundStatisticsTest {
    /**
     * Backdates the session's start by millis, so it ends now with about that much foreground
     * time. runBlocking lets the coroutine's write finish before the caller reads the store.
     */
    private static void endSessionOf(long millis) throws Exception {
        ForegroundSession session = new ForegroundSession(System.currentTimeMillis() - millis);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ForegroundStatisticsCoroutineKt.ForegroundStatisticsCoroutine(session, continuation));
    }

    /**
     * Takes the first snapshot the DataStore emits and returns the foreground total under its key,
     * or null when nothing has been stored yet.
     */
    private static Long stored() throws Exception {
        Preferences stored = (Preferences) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(SSStatistics.INSTANCE.getDataStore().getData(), continuation));
        return stored.get(SSStatistics.INSTANCE.getForegroundTimeKey());
    }

    @Test
    public void wholeForegroundSecondsAddUp() throws Exception {
        Long before = stored();
        long updates = SSStatistics.INSTANCE.getUpdateNotifier().getUpdates().getValue();
        // 2400 ms and 3400 ms are expected to count as 2 and 3 whole seconds, so the total grows
        // by exactly 5 and not by the 5.8 seconds they sum to. The few milliseconds between
        // building a session and ending it don't reach the next second.
        endSessionOf(2400);
        endSessionOf(3400);
        assertEquals((before == null ? 0 : before) + 5, (long) stored());
        // One notifier update per ended session.
        assertEquals(updates + 2, (long) SSStatistics.INSTANCE.getUpdateNotifier().getUpdates().getValue());
    }

    /** Leaves the game screen after a second in the foreground; the process's owner ends the session. */
    private static long foregroundSecondsAfterStopping(ActivityController<GameActivity> game) throws Exception {
        long updates = SSStatistics.INSTANCE.getUpdateNotifier().getUpdates().getValue();
        // Sleeps past one second so that the stay counts at least one whole second.
        Thread.sleep(1100);
        game.pause().stop();
        // Advances the main looper by a second and runs the tasks due in it, so work posted with a
        // delay after the stop also runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The counter may move on another thread, so this polls every 10 ms for at most 500 rounds
        // (about 5 s) until it changes. The assertion below fails if it never changed or changed
        // more than once.
        for (int i = 0; i < 500 && SSStatistics.INSTANCE.getUpdateNotifier().getUpdates().getValue() == updates; i++) {
            Thread.sleep(10);
        }
        assertEquals(updates + 1, (long) SSStatistics.INSTANCE.getUpdateNotifier().getUpdates().getValue());
        return stored();
    }

    @Test
    public void eachStayOfTheGameScreenInTheForegroundIsAdded() throws Exception {
        // Creates the providers the manifest declares before the game screen is built.
        StartLauncher.createDeclaredProviders();
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        Long before = stored();
        long first = foregroundSecondsAfterStopping(game);
        // Uses >= rather than ==, because the stay may last longer than one second.
        assertTrue(first >= (before == null ? 0 : before) + 1);
        // Brings the screen back to the foreground for a second stay, whose total must grow by at
        // least another second over the first.
        game.restart().resume();
        assertTrue(foregroundSecondsAfterStopping(game) >= first + 1);
    }
}
