/*
 * Runs the Group screen under Robolectric and checks what a user sees and gets back. It covers the
 * designer properties on layout and buttons, the title from the start text, each tap's result, the
 * back key and error reporting. It also calls the procedures meant for Scheme callers and the
 * frame's argument matching. Most tests open a fresh activity whose setup has already run $define
 * and Initialize. proceduresForSchemeCallers instead queues a global variable before setup so that
 * $define picks it up.
 */
package com.calsanix.solutionofallthings.ihsanearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GroupTest
{
    /**
     * setup drives the activity through create, start and resume.
     */
    private static Group open(Intent intent) {
        return Robolectric.buildActivity(Group.class, intent).setup().get();
    }

    /**
     * The content view's first child is the form's LinearLayout, whose children are the buttons in
     * creation order.
     */
    private static LinearLayout layout(Group group) {
        return (LinearLayout) ((ViewGroup) group.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void opensTheScreen() {
        Group group = open(new Intent());
        assertEquals("Group", group.getTitle().toString());
        LinearLayout layout = layout(group);
        assertEquals(0xFFFFFFFF, ((ColorDrawable) layout.getBackground()).getColor());
        // Horizontal center and vertical center combine to CENTER_HORIZONTAL | CENTER_VERTICAL,
        // which equals Gravity.CENTER.
        assertEquals(Gravity.CENTER, layout.getGravity());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, group.getRequestedOrientation());
        // ShowStatusBar(false) shows up as the fullscreen window flag.
        assertTrue((group.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(3, layout.getChildCount());
        for (int i = 0; i < 3; i++) {
            Button button = (Button) layout.getChildAt(i);
            assertEquals("Group " + (i + 1), button.getText().toString());
            // setTextSize takes sp while getTextSize gives pixels, so 18 matches only where one sp
            // is one pixel.
            assertEquals(18f, button.getTextSize(), 0f);
            assertEquals(Typeface.BOLD, button.getTypeface().getStyle());
            assertEquals(0xFFFFFFFF, button.getCurrentTextColor());
            assertEquals(0xFF3F51B5, ((ColorDrawable) button.getBackground()).getColor());
            // Width -2 becomes MATCH_PARENT, while Height 60 stays 60 pixels.
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, button.getLayoutParams().width);
            assertEquals(60, button.getLayoutParams().height);
            // TextAlignment 1 plus the vertical centering gives Gravity.CENTER again.
            assertEquals(Gravity.CENTER, button.getGravity());
        }
        // A start text replaces the designer title; an empty one counts as none.
        assertEquals("X", open(new Intent().putExtra("APP_INVENTOR_START", "X")).getTitle().toString());
        assertEquals("Group", open(new Intent().putExtra("APP_INVENTOR_START", "")).getTitle().toString());
    }

    @Test
    public void tappingAButtonChoosesItsGroup() {
        for (int i = 0; i < 3; i++) {
            // Each tap finishes its activity, so every button gets a fresh screen.
            Group group = open(new Intent());
            layout(group).getChildAt(i).performClick();
            assertTrue(group.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(group).getResultCode());
            assertEquals("Group " + (i + 1), shadowOf(group).getResultIntent().getStringExtra("APP_INVENTOR_RESULT"));
        }
    }

    @Test
    public void backClosesTheScreenWithNoResult() {
        Group group = open(new Intent());
        // Android acts on the back key at its release after a tracked press, so both events are
        // sent.
        group.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        group.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(group.isFinishing());
        // finishActivity never calls setResult, so the default canceled code and no intent remain.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(group).getResultCode());
        assertNull(shadowOf(group).getResultIntent());
    }

    @Test
    public void aFailingHandlerShowsRuntimeErrorAndSendErrorAToast() throws Throwable {
        Group group = open(new Intent());
        // Rebinds Button1's handler name to the log procedure; the click then applies it with no
        // arguments, and the test expects that call to fail into processException.
        group.add$Mnto$Mnform$Mnenvironment.apply2(Symbol.valueOf("Button1$Click"), group.android$Mnlog$Mnform);
        layout(group).getChildAt(0).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Runtime Error", shadowOf(dialog).getTitle().toString());
        // The dialog alone does not end the screen; only its End Application button does.
        assertFalse(group.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // The dialog delivers its button click through a message on the main looper, which idle
        // runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(group.isFinishing());

        group.send$Mnerror.apply1("No group chosen");
        assertEquals("No group chosen", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void proceduresForSchemeCallers() throws Throwable {
        // Built without setup, so $define has not run and entries queued now are still drained.
        var controller = Robolectric.buildActivity(Group.class);
        Group group = controller.get();
        Symbol name = Symbol.valueOf("chosen");
        // An unbound name gives Boolean.FALSE from is-bound and from the one-argument lookup, and
        // gives the caller's default from the two-argument lookup.
        assertEquals(Boolean.FALSE, group.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(name));
        assertEquals(Boolean.FALSE, group.lookup$Mnin$Mnform$Mnenvironment.apply1(name));
        assertEquals("none", group.lookup$Mnin$Mnform$Mnenvironment.apply2(name, "none"));
        group.add$Mnto$Mnform$Mnenvironment.apply2(name, "Group 2");
        assertEquals(Boolean.TRUE, group.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(name));
        assertEquals("Group 2", group.lookup$Mnin$Mnform$Mnenvironment.apply1(name));
        assertEquals("Group 2", group.lookup$Mnin$Mnform$Mnenvironment.apply2(name, "none"));

        // Its apply0 returns 3 for any method, so selector 0 is never read.
        ModuleMethod thunk = new ModuleMethod(new ModuleBody() {
            @Override
            public Object apply0(ModuleMethod proc) {
                return 3;
            }
        }, 0);
        group.add$Mnto$Mnglobal$Mnvars.apply2(Symbol.valueOf("count"), thunk);
        // setup runs $define, which calls the thunk once and stores 3 under count.
        controller.setup();
        assertEquals(3, group.global$Mnvar$Mnenvironment.get(Symbol.valueOf("count")));

        try {
            // A String where a Symbol is expected makes the frame raise WrongType naming argument
            // 1 and the Scheme name of the procedure.
            group.add$Mnto$Mnform$Mnenvironment.apply2("chosen", 1);
            fail();
        }
        catch (WrongType ex) {
            assertTrue(ex.getMessage(), ex.getMessage().contains("#1") && ex.getMessage().contains("'add-to-form-environment'"));
        }
    }

    @Test
    public void frameMatchesProcessExceptionAndDispatchEventArguments() {
        Group group = open(new Intent());
        CallContext context = new CallContext();
        RuntimeException ex = new RuntimeException("failed");
        // A successful match returns 0 and loads the context: proc, pc as the argument count, then
        // the arguments in order.
        assertEquals(0, group.frame.match1(group.process$Mnexception, ex, context));
        assertSame(group.process$Mnexception, context.proc);
        assertEquals(1, context.pc);
        assertSame(ex, context.value1);

        Object[] args = new Object[0];
        assertEquals(0, group.frame.match4(group.dispatchEvent, group.Button1, "Button1", "Click", args, context));
        assertSame(group.dispatchEvent, context.proc);
        assertEquals(4, context.pc);
        assertSame(group.Button1, context.value1);
        assertEquals("Button1", context.value2);
        assertEquals("Click", context.value3);
        assertSame(args, context.value4);
        // A Symbol where the registered name must be a String fails the match, so match4 gives a
        // nonzero code instead of 0.
        assertEquals(-786430, group.frame.match4(group.dispatchEvent, group.Button1, Symbol.valueOf("Button1"), "Click", args, new CallContext()));
    }
}
