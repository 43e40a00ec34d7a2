/*
 * Tests SSGameMsgBox's dialogs on a Cocos2dxActivity: buttons are added one by one with addBtn,
 * then showMsgBox or showMsgInputBox shows an AlertDialog, and the pressed button goes back to the
 * game as onSSGameMsgBoxResult or onSSGameMsgInputBoxResult with the box's id. With one or two
 * buttons these tests get the button's index, so positive gives 0 and negative 1, while the
 * three-button box sends DialogInterface's own constant, -3 for neutral.
 */
package kr.co.sysavan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import java.util.Arrays;

import kr.co.sysavan.ssgamelib.R;
import kr.co.sysavan.ssgamelib.SharedGLQueue;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.NativeCalls;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SSGameMsgBoxTest {
    /**
     * Gives Robolectric a concrete Cocos2dxActivity subclass to build as the dialogs' host.
     */
    public static class Host extends Cocos2dxActivity {}

    @BeforeClass
    public static void loadGame() {
        System.loadLibrary("cocos2dcpp");
    }

    @Before
    public void setUp() {
        // Each test gets a fresh host, and calls made while it starts are cleared.
        Robolectric.buildActivity(Host.class).setup();
        NativeCalls.clear();
    }

    private static AlertDialog show(boolean input, int id, String... buttons) {
        SSGameMsgBox.reset();
        for (String button : buttons) {
            SSGameMsgBox.addBtn(button);
        }
        if (input) {
            SSGameMsgBox.showMsgInputBox("Name", "Who sleeps?", id, buttons.length);
        } else {
            SSGameMsgBox.showMsgBox("Quit", "Go to bed?", id, buttons.length);
        }
        // The dialog is shown from the main looper, which must idle before getLatestAlertDialog
        // finds it.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The result travels through SharedGLQueue; an empty task after it lets the result call
        // land before NativeCalls is read.
        SharedGLQueue.INSTANCE.execute(() -> null);
    }

    @Test
    public void msgBoxSendsThePressedButton() {
        AlertDialog dialog = show(false, 7, "Yes", "No");
        // The second of two buttons is the dialog's negative button.
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("onSSGameMsgBoxResult(7, 1)"), NativeCalls.all());
    }

    @Test
    public void dismissingATwoButtonBoxSendsTheNegativeButton() {
        // Cancelling a two-button box sends 1, the same as pressing No.
        show(false, 7, "Yes", "No").cancel();
        shadowOf(Looper.getMainLooper()).idle();
        SharedGLQueue.INSTANCE.execute(() -> null);
        assertEquals(Arrays.asList("onSSGameMsgBoxResult(7, 1)"), NativeCalls.all());
    }

    @Test
    public void inputBoxSendsTheText() {
        AlertDialog dialog = show(true, 8, "OK");
        ((EditText) dialog.findViewById(R.id.editTextDialogUserInput)).setText("Momo");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("onSSGameMsgInputBoxResult(8, 0, Momo)"), NativeCalls.all());
    }

    @Test
    public void repeatIsIgnoredUntilAnsweredAndThreeButtonsSendTheirConstant() {
        AlertDialog dialog = show(false, 9, "Yes", "Later", "No");
        int shown = ShadowDialog.getShownDialogs().size();
        // A second box with id 9 while the first is still up shows no dialog and sends nothing.
        show(false, 9, "Yes", "Later", "No");
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        press(dialog, DialogInterface.BUTTON_NEUTRAL);
        // Once answered, the same id can show a box again.
        show(false, 9, "Yes", "Later", "No");
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertEquals(Arrays.asList("onSSGameMsgBoxResult(9, -3)"), NativeCalls.all());
    }
}
