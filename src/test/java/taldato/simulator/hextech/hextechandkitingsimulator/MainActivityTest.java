/*
 * Runs MainActivity against a Robolectric database and the main screen's real Timers. Each test
 * seeds rows through the helper, starts the screen, and acts through the static views or by
 * calling a handler directly. It then checks both the in-memory lists and what a fresh helper
 * loads, so memory and storage must agree. Waits go through TimerWaits because the delayed steps
 * come from Timer threads, not the paused main looper.
 */
package taldato.simulator.hextech.hextechandkitingsimulator;

import android.content.Context;
import android.os.Message;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static taldato.simulator.hextech.hextechandkitingsimulator.TimerWaits.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Gives the rows the shown names deste plus index, such as skin0 to skin4 for five skins, so a
     * test can tell which positions a craft removed.
     */
    private void seed(String deste, int count, int drawable) {
        ContactsDatabaseHelper db = new ContactsDatabaseHelper(context);
        for (int i = 0; i < count; i++)
            db.insertContact(new Card("Brann", deste + i, drawable), deste);
        db.close();
    }

    private ArrayList<Card> load(String deste) {
        // A fresh helper each time reads what is stored, not what the screen holds.
        return new ContactsDatabaseHelper(context).loadContacts(deste);
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted work so the grids have laid out their first children.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static void tapSkin(int position) {
        // getChildAt counts only laid-out children, so the position must be on screen.
        MainActivity.skinRecycler.getChildAt(position).performClick();
    }

    @Test
    public void mainScreenShowsTheCountAndTheListsThenGrowsThem() throws Exception {
        new ContactsDatabaseHelper(context).insertContact(new Card("a", "a", 3), "chest");
        seed("skin", 5, R.drawable.brann_1);
        seed("champ", 2, R.drawable.brann_0);
        seed("ward", 1, R.drawable.ward_moon);
        MainActivity activity = start();

        assertEquals("3", activity.chestCountText.getText().toString());
        // Skins are counted through the adapter: before the resize the list is one row tall, so
        // only four of the five are laid out as children.
        assertEquals(5, MainActivity.skinRecycler.getAdapter().getItemCount());
        assertEquals(2, MainActivity.champRecycler.getChildCount());
        assertEquals(1, MainActivity.wardRecycler.getChildCount());

        idleUntil(() -> MainActivity.resizeCount == 1);
        int row = MainActivity.listHeight;
        // The first resize sets listHeight to one row of 80 dp in pixels: 80 at density 1, 120 at
        // density 1.5.
        assertEquals(Math.round(80 * context.getResources().getDisplayMetrics().density), row);
        // Five skins in four columns need two rows; two champs fit in one.
        assertEquals(2 * row, MainActivity.skinRecycler.getHeight());
        assertEquals(row, MainActivity.champRecycler.getHeight());
        assertEquals(5, MainActivity.skinRecycler.getChildCount());
    }

    @Test
    public void openingAChestTakesOneAndAddsTheChosenItem() throws Exception {
        new ContactsDatabaseHelper(context).insertContact(new Card("a", "a", 2), "chest");
        MainActivity activity = start();

        MainActivity.actionButton.performClick();
        // With 2 chests, a click takes one at once, in the text and in the stored row, and starts
        // the chest video.
        assertEquals("1", activity.chestCountText.getText().toString());
        assertEquals(1, load("chest").get(0).getValue());
        assertEquals(MainActivity.chestVideoUri.toString(), shadowOf(MainActivity.videoView).getVideoURIString());

        idleUntil(() -> activity.resultImage.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.resultImage.getVisibility());
        assertEquals(View.VISIBLE, MainActivity.openText.getVisibility());
        // The lists are checked only after the button is clickable again, the point this test
        // takes as the end of the opening.
        idleUntil(MainActivity.actionButton::isClickable);
        String[] rows = {"skin", "champ", "ward"};
        ArrayList<?>[] lists = {MainActivity.skinCards, MainActivity.champCards, MainActivity.wardCards};
        for (int i = 0; i < 3; i++) {
            // category was chosen at random, so only that list, in memory and in storage, has one
            // card and the others have none.
            int expected = i == MainActivity.category ? 1 : 0;
            assertEquals(rows[i], expected, lists[i].size());
            assertEquals(rows[i], expected, load(rows[i]).size());
        }
        assertNotEquals(0, MainActivity.pickedDrawableId);
        // The stored value is the chosen art's drawable id, not an art number.
        assertEquals(MainActivity.pickedDrawableId, load(rows[MainActivity.category]).get(0).getValue());
        assertTrue(MainActivity.actionButton.isClickable());
    }

    @Test
    public void withNoChestNothingOpensAndTheChestRowIsMadeOnce() throws Exception {
        start();
        // Starting twice shows that the empty chest row is created only once.
        MainActivity activity = start();

        MainActivity.actionButton.performClick();
        waitAndIdle(100);
        // With a count of 0 the click changes nothing: no video plays, the button stays clickable
        // and the count stays 0.
        assertEquals("0", activity.chestCountText.getText().toString());
        assertNull(shadowOf(MainActivity.videoView).getVideoURIString());
        assertTrue(MainActivity.actionButton.isClickable());
        assertEquals(1, new ContactsDatabaseHelper(context).countContacts());
        assertEquals(0, load("chest").get(0).getValue());
    }

    @Test
    public void eachCategoryJoinsItsListAndGrowsItAtTheFifthCard() throws Exception {
        seed("skin", 4, R.drawable.brann_1);
        seed("champ", 4, R.drawable.brann_0);
        MainActivity activity = start();
        idleUntil(() -> MainActivity.resizeCount == 1);
        int row = MainActivity.listHeight;
        String[] rows = {"skin", "champ", "ward"};
        ArrayList<?>[] lists = {MainActivity.skinCards, MainActivity.champCards, MainActivity.wardCards};
        int[] sizes = {5, 5, 1};
        int[] heights = {3 * row, 3 * row, row};
        android.support.v7.widget.RecyclerView[] views = {MainActivity.skinRecycler, MainActivity.champRecycler, MainActivity.wardRecycler};

        for (int category = 0; category < 3; category++) {
            MainActivity.category = category;
            MainActivity.pickedIndex = 1;
            MainActivity.pickedDrawableId = R.drawable.ward_thorn;
            // Calls AddItemHandler directly, so the random choice is skipped, with pickedIndex 1
            // for each category.
            new AddItemHandler(activity).handleMessage(Message.obtain());
            shadowOf(getMainLooper()).idle();
            assertEquals(rows[category], sizes[category], lists[category].size());
            assertEquals(rows[category], sizes[category], load(rows[category]).size());
            // The fifth skin or champ makes its list three rows tall; the single ward needs one
            // row.
            assertEquals(rows[category], heights[category], views[category].getHeight());
            assertEquals(rows[category], sizes[category], views[category].getChildCount());
        }
        // pickedIndex picks from each category's built-in list: the second ward name, the second
        // base champ and the second built-in skin.
        assertEquals(MainActivity.names.get(1), MainActivity.wardCards.get(0).getName());
        assertEquals(MainActivity.defaultCards.get(1).getName(), MainActivity.champCards.get(4).getName());
        assertEquals(MainActivity.cards.get(1).getImageName(), MainActivity.skinCards.get(4).getImageName());
        // Every built-in art name must resolve, since getDrawableId gives 0 for a missing one.
        for (Card card : MainActivity.cards)
            assertNotEquals(card.getImageName(), 0, activity.getDrawableIdForIndex(card.getName(), card.getValue()));
        for (Card card : MainActivity.defaultCards)
            assertNotEquals(card.getName(), 0, activity.getDrawableIdForIndex(card.getName(), card.getValue()));
        for (String ward : WardData.names)
            assertNotEquals(ward, 0, activity.getDrawableId(ward));
    }

    @Test
    public void threePicksFillTheSlotsAndAPickedCardIsRefused() {
        seed("skin", 5, R.drawable.brann_1);
        start();

        tapSkin(0);
        // The first pick plays the pick video and shows cancel; craft stays hidden until the third
        // pick.
        assertEquals(MainActivity.pickVideoUri.toString(), shadowOf(MainActivity.videoView).getVideoURIString());
        assertEquals(View.VISIBLE, MainActivity.cancelButton.getVisibility());
        assertEquals(View.INVISIBLE, MainActivity.craftButton.getVisibility());
        tapSkin(1);
        tapSkin(2);
        assertNotNull(MainActivity.imageView1.getDrawable());
        assertNotNull(MainActivity.imageView2.getDrawable());
        assertNotNull(MainActivity.imageView3.getDrawable());
        assertEquals(26, MainActivity.imageView3.getDrawable().getIntrinsicWidth());
        assertEquals(View.VISIBLE, MainActivity.craftButton.getVisibility());
        // thirdSlot holds the grid position tapped third.
        assertEquals(2, MainActivity.thirdSlot);

        // Tapping a card that is already picked gives a toast and leaves stage at 4.
        tapSkin(1);
        assertEquals("Please select different item", ShadowToast.getTextOfLatestToast());
        assertEquals(4, MainActivity.stage);
    }

    @Test
    public void craftingRemovesThePickedSkinsAndShowsANewOne() throws Exception {
        seed("skin", 5, R.drawable.brann_1);
        MainActivity activity = start();
        idleUntil(() -> MainActivity.resizeCount == 1);
        // Picks positions 3, 0 and 1 out of order, so skin2 and skin4 should remain.
        tapSkin(3);
        tapSkin(0);
        tapSkin(1);

        MainActivity.craftButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.INVISIBLE, MainActivity.craftButton.getVisibility());
        // Both the stored rows and the in-memory list must keep their order after three of the
        // five are removed.
        for (ArrayList<Card> left : java.util.Arrays.asList(load("skin"), MainActivity.skinCards)) {
            assertEquals(2, left.size());
            assertEquals("skin2", left.get(0).getImageName());
            assertEquals("skin4", left.get(1).getImageName());
        }
        // The two cards left fit in one row, so the list shrinks back.
        assertEquals(MainActivity.listHeight, MainActivity.skinRecycler.getHeight());
        assertEquals(1, MainActivity.stage);
        assertEquals(MainActivity.chestVideoUri.toString(), shadowOf(MainActivity.videoView).getVideoURIString());
        // The new skin plays the chest video with the result hidden until the delayed handler
        // shows it.
        assertEquals(View.INVISIBLE, activity.resultImage.getVisibility());

        idleUntil(() -> activity.resultImage.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.resultImage.getVisibility());
    }

    @Test
    public void cancelEmptiesTheSlotsAndPickingStartsAgain() {
        seed("skin", 5, R.drawable.brann_1);
        start();
        tapSkin(0);

        // Cancelling after one pick clears the slots and the video and makes the other buttons
        // usable again.
        MainActivity.cancelButton.performClick();
        assertNull(MainActivity.imageView1.getDrawable());
        assertEquals(-1, MainActivity.firstSlot);
        assertEquals(View.INVISIBLE, MainActivity.cancelButton.getVisibility());
        assertEquals(View.INVISIBLE, MainActivity.videoView.getVisibility());
        assertTrue(MainActivity.actionButton.isClickable());
        assertTrue(MainActivity.gameImage.isClickable());

        // A new pick fills the first slot again, not the second.
        tapSkin(0);
        assertEquals(0, MainActivity.firstSlot);
        assertNotNull(MainActivity.imageView1.getDrawable());
        assertNull(MainActivity.imageView2.getDrawable());
    }

    @Test
    public void theAdVideoBringsTheButtonBackAndShowsTheLoadedAdOnce() throws Exception {
        MainActivity activity = start();

        activity.adButton.performClick();
        // While the ad video plays, its button is hidden and the game image can't be clicked.
        assertEquals(View.INVISIBLE, activity.adButton.getVisibility());
        assertFalse(MainActivity.gameImage.isClickable());
        assertTrue(MainActivity.videoView.isPlaying());
        idleUntil(() -> activity.adButton.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.adButton.getVisibility());
        assertTrue(MainActivity.gameImage.isClickable());
        // The first run logs once under reklamm1.
        assertEquals(1, ShadowLog.getLogsForTag("reklamm1").size());

        activity.adButton.performClick();
        idleUntil(() -> activity.adButton.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.adButton.getVisibility());
        // The second run adds nothing under reklamm1 and one entry under sreklamm1.
        assertEquals(1, ShadowLog.getLogsForTag("reklamm1").size());
        assertEquals(1, ShadowLog.getLogsForTag("sreklamm1").size());
    }

    @Test
    public void theGameImageOpensTheGame() {
        MainActivity activity = start();
        // Checks only that GameActivity was asked to start; Robolectric records the intent without
        // running that screen.
        MainActivity.gameImage.performClick();
        assertEquals(GameActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
