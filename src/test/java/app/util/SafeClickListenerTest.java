/*
 * Checks ViewHelpers.setOnSafeClickListener. A second click on the same view right after the first
 * is dropped, while a click on another view still runs, so the guard is kept per view and not
 * shared. Both views use one action that records each view it receives.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ui.ViewHelpers;

@RunWith(RobolectricTestRunner.class)
public class SafeClickListenerTest {
    @Test
    public void secondClickWithinASecondIsDroppedPerView() {
        List<View> clicked = new ArrayList<>();
        View first = new View(RuntimeEnvironment.getApplication());
        View second = new View(RuntimeEnvironment.getApplication());
        ViewHelpers.ClickLambda action = view -> { clicked.add(view); return Unit.INSTANCE; };
        ViewHelpers.setOnSafeClickListener(first, action);
        ViewHelpers.setOnSafeClickListener(second, action);
        first.performClick();
        first.performClick();
        second.performClick();
        // The entries are the first click on first and the click on second, and the immediate
        // repeat on first is missing.
        assertEquals(2, clicked.size());
        assertEquals(first, clicked.get(0));
        assertEquals(second, clicked.get(1));
    }
}
