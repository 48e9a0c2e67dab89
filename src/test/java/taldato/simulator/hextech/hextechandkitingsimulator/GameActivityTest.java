/*
 * Drives GameActivity with its real Timer. Each test seeds the chest count, builds the screen,
 * then taps buttons and waits through TimerWaits until the tick thread's work has run on the main
 * looper. The @After step destroys the screen so its Timer stops before the next test.
 */
package taldato.simulator.hextech.hextechandkitingsimulator;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static taldato.simulator.hextech.hextechandkitingsimulator.TimerWaits.idleUntil;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    private ActivityController<GameActivity> controller;

    private GameActivity start(int chests) {
        new ContactsDatabaseHelper(RuntimeEnvironment.getApplication()).insertContact(new Card("a", "a", chests), "chest");
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        // Runs anything posted to the main looper while the screen was set up.
        shadowOf(getMainLooper()).idle();
        return controller.get();
    }

    @After
    public void stopTheTimer() {
        // Destroying calls onDestroy, which cancels the Timer; otherwise its thread keeps ticking
        // into later tests.
        controller.destroy();
    }

    private static void tap(GameActivity activity, int id, int times) {
        for (int i = 0; i < times; i++)
            activity.findViewById(id).performClick();
    }

    private static int leftMargin(android.view.View view) {
        // The cast holds only while the layout gives the view margin-capable params.
        return ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin;
    }

    private static int chests() {
        return new ContactsDatabaseHelper(RuntimeEnvironment.getApplication()).loadContacts("chest").get(0).getValue();
    }

    @Test
    public void aFullBarEarnsAChest() throws Exception {
        GameActivity activity = start(1);
        // At 2 a tap, as the 10-tap test below shows, 60 taps are more than the 50 that a full bar
        // needs.
        tap(activity, R.id.attackButton, 60);
        assertEquals(100, activity.progressBar.getProgress());

        // The reward comes on a later tick. The count goes from 1 to 2, the bar and the position
        // reset, and the bar's top margin becomes a third of the container's height.
        idleUntil(() -> GameActivity.earnedCount == 1);
        assertEquals("Earned 1 Hextech", GameActivity.infoText.getText().toString());
        assertEquals(2, chests());
        assertEquals(0, activity.progressBar.getProgress());
        assertEquals(0, leftMargin(GameActivity.vayneView));
        assertEquals(activity.container.getHeight() / 3,
                ((LinearLayout.LayoutParams) activity.progressBar.getLayoutParams()).topMargin);
    }

    @Test
    public void aTickWalksRightAndAStepBackWalksLeft() throws Exception {
        GameActivity activity = start(0);
        idleUntil(() -> GameActivity.characterX > 0);
        // The first tick moves the character from 0 to 15, and the bar's margin follows it.
        assertEquals(15, GameActivity.characterX);
        assertEquals(15, leftMargin(GameActivity.vayneView));
        assertEquals(15, leftMargin(activity.progressBar));

        tap(activity, R.id.stepBackButton, 1);
        // A step back takes 10, so 15 becomes 5.
        assertEquals(5, leftMargin(GameActivity.vayneView));
        assertEquals(5, leftMargin(activity.progressBar));
    }

    @Test
    public void theRightEdgeLosesTheProgress() throws Exception {
        GameActivity activity = start(0);
        tap(activity, R.id.attackButton, 10);
        assertEquals(20, activity.progressBar.getProgress());

        // Puts the character at the right edge, container width minus its own width, so the next
        // tick clears the progress and gives no chest.
        GameActivity.characterX = activity.container.getWidth() - GameActivity.vayneView.getWidth();
        idleUntil(() -> GameActivity.progress == 0);
        assertEquals(0, activity.progressBar.getProgress());
        assertEquals(0, chests());
    }

    @Test
    public void backOpensTheMainScreenWithTheNewCount() {
        GameActivity activity = start(4);
        tap(activity, R.id.backButton, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The new main screen shows the seeded 4, since the game earned nothing.
        assertEquals("4", main.chestCountText.getText().toString());
    }
}
