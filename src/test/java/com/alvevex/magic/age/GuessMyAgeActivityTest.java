/*
 * Drives the age-guessing activity under Robolectric by clicking its yes and no buttons and
 * reading back the card grid, slide counter, backgrounds and the result views that appear after
 * six answers. Helpers launch an activity, replay an answer string, and read view text or
 * background resource ids. Result views are found by the numeric ids 2, 3 and 4 and by their
 * shared parent. exitStatus installs a temporary SecurityManager so that System.exit becomes a
 * catchable exception carrying the status, which lets the exit tests assert status 0 without
 * stopping the JVM.
 */
package com.alvevex.magic.age;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.Ixriro.pishgoo.R;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuessMyAgeActivityTest {

    /**
     * setup() takes the activity through create, start and resume so its views exist; a null
     * intent makes Robolectric supply a default one, while the reset test passes the intent the
     * activity itself started.
     */
    private static GuessMyAgeActivity launch(Intent intent) {
        return Robolectric.buildActivity(GuessMyAgeActivity.class, intent).setup().get();
    }

    /** Clicks yes for each 'Y' and no for each other letter. */
    private static void answer(GuessMyAgeActivity activity, String answers) {
        for (char a : answers.toCharArray()) {
            activity.findViewById(a == 'Y' ? R.id.button1 : R.id.button2).performClick();
        }
    }

    private static String text(GuessMyAgeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int background(View view) {
        // Compares by the drawable resource the background was inflated from, so assertions do not
        // depend on how the drawable renders.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void launchShowsCardOne() {
        GuessMyAgeActivity activity = launch(null);
        GridView grid = activity.findViewById(R.id.gridview);
        assertEquals("1/7", text(activity, R.id.slideNo));
        assertEquals(29, grid.getAdapter().getCount());
        assertEquals("32", grid.getAdapter().getItem(0));
        assertEquals(5, grid.getNumColumns());
        assertEquals(R.drawable.bg_wood, background(grid));
        assertEquals("بله", text(activity, R.id.button1));
        assertEquals("خیر", text(activity, R.id.button2));
    }

    @Test
    public void sixAnswersShowTheSumOfTheYesBits() {
        GuessMyAgeActivity activity = launch(null);
        GridView grid = activity.findViewById(R.id.gridview);
        answer(activity, "Y");
        assertEquals("2/7", text(activity, R.id.slideNo));
        // After one answer the grid shows the second card, whose first entry is 4.
        assertEquals("4", grid.getAdapter().getItem(0));
        assertEquals(R.drawable.bg_wood1, background(grid));
        answer(activity, "N");
        assertEquals(R.drawable.bg_wood_n, background(grid));
        // Four more answers make six, after which result views replace the grid; the answers
        // YNYNNY are expected to read 41, which is 32 + 8 + 1.
        answer(activity, "YNNY");
        assertEquals("41", text(activity, 2));
        // The result text's parent carries the result background.
        assertEquals(R.drawable.guess_bg1, background((View) activity.findViewById(2).getParent()));
    }

    @Test
    public void resultBranches() {
        GuessMyAgeActivity allYes = launch(null);
        answer(allYes, "YY");
        // After two yes answers the grid is back on the first wood background.
        assertEquals(R.drawable.bg_wood, background(allYes.findViewById(R.id.gridview)));
        answer(allYes, "YYYY");
        // All six yes answers are expected to show 60 in red, not the full sum.
        assertEquals("60", text(allYes, 2));
        assertEquals(Color.RED, ((TextView) allYes.findViewById(2)).getCurrentTextColor());

        GuessMyAgeActivity overLimitEndsNo = launch(null);
        // Five yes answers followed by a no also read 60 in red.
        answer(overLimitEndsNo, "YYYYYN");
        assertEquals("60", text(overLimitEndsNo, 2));
        assertEquals(Color.RED, ((TextView) overLimitEndsNo.findViewById(2)).getCurrentTextColor());

        GuessMyAgeActivity allNo = launch(null);
        answer(allNo, "NNNNNN");
        assertEquals("متولد نشده!!", text(allNo, 2));

        GuessMyAgeActivity endsNo = launch(null);
        // NNYYYN reads 26, and view 3 then holds the unit label.
        answer(endsNo, "NNYYYN");
        assertEquals("26", text(endsNo, 2));
        assertEquals("سال", text(endsNo, 3));
    }

    @Test
    public void resetStartsANewGameOnCardOne() {
        GuessMyAgeActivity activity = launch(null);
        answer(activity, "YYYYYY");
        // View 4 on the result screen starts the same activity again; Robolectric records that
        // start instead of launching it.
        activity.findViewById(4).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuessMyAgeActivity.class.getName(), next.getComponent().getClassName());

        // Relaunching with that intent must begin on card one with no earlier answers carried
        // over, so NNNNNY reads 1.
        GuessMyAgeActivity again = launch(next);
        assertEquals("1/7", text(again, R.id.slideNo));
        answer(again, "NNNNNY");
        assertEquals("1", text(again, 2));
    }

    @Test
    public void exitButtonAndBackKeyEndTheProcess() {
        final GuessMyAgeActivity onResult = launch(null);
        answer(onResult, "NNNNNN");
        final ViewGroup result = (ViewGroup) onResult.findViewById(4).getParent();
        assertEquals(0, exitStatus(new Runnable() {
            public void run() {
                // The exit button is taken as the last child of the container that also holds view
                // 4.
                result.getChildAt(result.getChildCount() - 1).performClick();
            }
        }));

        final GuessMyAgeActivity onCard = launch(null);
        assertEquals(0, exitStatus(new Runnable() {
            public void run() {
                // Both down and up events are sent, since a back press may be handled on either.
                onCard.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                onCard.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
        }));
    }

    /**
     * Thrown from checkExit to unwind out of System.exit with the requested status; it extends
     * SecurityException because that is what checkExit may throw.
     */
    private static final class ExitCalled extends SecurityException {
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }

    /** Runs the action and returns the status it passes to System.exit, which is stopped. */
    @SuppressWarnings("removal")
    private static int exitStatus(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new ExitCalled(status);
            }

            // Left empty so every other permission check passes, including the one for restoring
            // the previous manager.
            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            action.run();
        } catch (ExitCalled e) {
            return e.status;
        } finally {
            // Restored in finally so later tests run without the exit hook, whether the action
            // exited, returned or threw.
            System.setSecurityManager(previous);
        }
        fail("System.exit was not called");
        // Unreachable after fail, but needed because the method must return a value.
        return -1;
    }
}
