/*
 * Checks BravaRelDialog, which shows two operands and waits for a digit. The right sum runs the
 * confirm action, while a wrong digit or the close button runs the cancel action, and the dialog
 * closes in each case. show builds the dialog on a plain AppCompatActivity with counting actions
 * and an optional cancel action. number reads an operand and clickDigit taps a digit button by
 * index. The looper is idled after each click so the dismissal can be observed.
 */
package bravarel.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kr.co.sysavan.ssgamelib.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BravaRelDialogTest {
    /**
     * JUnit makes a fresh instance for each test, so these counts start at zero in every test.
     */
    private final AtomicInteger confirmed = new AtomicInteger();
    private final AtomicInteger canceled = new AtomicInteger();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private BravaRelDialog show(boolean withCancel) {
        BravaRelDialog dialog = new BravaRelDialog(activity, () -> { confirmed.incrementAndGet(); return Unit.INSTANCE; },
                withCancel ? () -> { canceled.incrementAndGet(); return Unit.INSTANCE; } : null);
        dialog.show();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    private static int number(BravaRelDialog dialog, int id) {
        return Integer.parseInt(((TextView) dialog.findViewById(id)).getText().toString());
    }

    private static void clickDigit(BravaRelDialog dialog, int digit) {
        // The index equals the digit, so ids[digit] is that digit's button.
        int[] ids = {R.id.digit_0, R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4,
                R.id.digit_5, R.id.digit_6, R.id.digit_7, R.id.digit_8, R.id.digit_9};
        dialog.findViewById(ids[digit]).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void rightSumConfirms() {
        BravaRelDialog dialog = show(true);
        // Before any digit is tapped, the result field shows "?".
        assertEquals("?", ((TextView) dialog.findViewById(R.id.result)).getText().toString());
        int sum = number(dialog, R.id.operand_left) + number(dialog, R.id.operand_right);
        // The operands sum to 1 to 8, so one digit button can always answer and 9 is never the
        // right sum.
        assertTrue(sum >= 1 && sum <= 8);
        clickDigit(dialog, sum);
        assertFalse(dialog.isShowing());
        assertEquals(1, confirmed.get());
        assertEquals(0, canceled.get());
    }

    @Test
    public void wrongSumOrCloseCancels() {
        BravaRelDialog dialog = show(true);
        clickDigit(dialog, 9);
        assertFalse(dialog.isShowing());
        // After closing, the result field keeps the digit that was tapped.
        assertEquals("9", ((TextView) dialog.findViewById(R.id.result)).getText().toString());

        BravaRelDialog closed = show(true);
        closed.findViewById(R.id.close).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(closed.isShowing());
        // The wrong digit and the close button each counted one cancel.
        assertEquals(2, canceled.get());
        assertEquals(0, confirmed.get());
    }

    @Test
    public void closesWithoutCancelAction() {
        // With no cancel action the close button must still dismiss the dialog.
        BravaRelDialog dialog = show(false);
        dialog.findViewById(R.id.close).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(0, confirmed.get());
    }
}
