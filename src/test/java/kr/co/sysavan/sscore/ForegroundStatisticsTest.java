package kr.co.sysavan.sscore;

import static org.junit.Assert.assertEquals;

import androidx.datastore.preferences.core.Preferences;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForegroundStatisticsTest {
    private static void endSessionOf(long millis) throws Exception {
        ForegroundSession session = new ForegroundSession(System.currentTimeMillis() - millis);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ForegroundStatisticsCoroutineKt.ForegroundStatisticsCoroutine(session, continuation));
    }

    private static Long stored() throws Exception {
        Preferences stored = (Preferences) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(SSStatistics.INSTANCE.getDataStore().getData(), continuation));
        return stored.get(SSStatistics.INSTANCE.getForegroundTimeKey());
    }

    @Test
    public void wholeForegroundSecondsAddUp() throws Exception {
        Long before = stored();
        long updates = SSStatistics.INSTANCE.getUpdateNotifier().getUpdates().getValue();
        endSessionOf(2400);
        endSessionOf(3400);
        assertEquals((before == null ? 0 : before) + 5, (long) stored());
        assertEquals(updates + 2, (long) SSStatistics.INSTANCE.getUpdateNotifier().getUpdates().getValue());
    }
}
