/*
 * Starts opening one chest when clicked, but only if the stored chest count is above zero. It
 * decrements that count in the database and on screen, locks the game image and action button,
 * starts the opening video, picks a random item by rarity, and prepares a scaled, positioned
 * result picture that stays hidden. The picked category, index and drawable id go into shared
 * statics that later handlers read. Two one-shot timers then post to the two handlers at 4.4 s and
 * 5.5 s, in that order.
 */
package taldato.simulator.hextech.hextechandkitingsimulator;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;

import static taldato.simulator.hextech.hextechandkitingsimulator.MainActivity.*;

class ChestClickListener implements View.OnClickListener {

    final MainActivity activity;

    final Uri videoUri;

    final Handler firstHandler;

    final Handler secondHandler;

    ChestClickListener(MainActivity activity, Uri videoUri, Handler firstHandler, Handler secondHandler) {
        this.activity = activity;
        this.videoUri = videoUri;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
    }

    @Override
    public void onClick(View v) {
        ContactsDatabaseHelper db2 = new ContactsDatabaseHelper(activity.getApplicationContext());
        ArrayList<Card> chestRows = db2.loadContacts("chest");
        // The chest count is the value of the first row tagged chest, so at least one such row
        // must exist.
        int chestCount = chestRows.get(0).getValue();
        db2.close();
        if(chestCount>0) {
            db2 = new ContactsDatabaseHelper(activity.getApplicationContext());
            chestRows = db2.loadContacts("chest");
            // Rows are read again so the decrement uses the current stored value; with a count of
            // 3, the row is rewritten with 2 and the label shows 2.
            db2.updateContact(new Card("a", "a", (chestRows.get(0).getValue() - 1)));
            db2.close();

            activity.chestCountText.setText(String.valueOf(chestRows.get(0).getValue() - 1));
            gameImage.setClickable(false);
            videoView.setVideoURI(videoUri);
            videoView.start();
            videoView.setVisibility(View.VISIBLE);
            activity.resultImage.setVisibility(View.INVISIBLE);
            actionButton.setClickable(false);

            videoHeight = videoView.getHeight();

            float videoWidth = videoView.getWidth();

            // Margins scale from a 480-wide frame, so a 960 px wide video gives a left margin of
            // 312.
            int leftMargin = (int) (videoWidth / 480 * 156);


            String shownName = "";

            category = activity.pickRarity();

            if (category == 0) {
                pickedIndex = new Random().nextInt(cards.size());
                pickedDrawableId = activity.getDrawableIdForIndex(cards.get(pickedIndex).getName(), cards.get(pickedIndex).getValue());

                Log.i("sorunn", cards.get(pickedIndex).getName());
                shownName = cards.get(pickedIndex).getImageName();
            } else if (category == 1) {
                pickedIndex = new Random().nextInt(defaultCards.size());
                pickedDrawableId = activity.getDrawableIdForIndex(defaultCards.get(pickedIndex).getName(), defaultCards.get(pickedIndex).getValue());

                Log.i("sorunn", defaultCards.get(pickedIndex).getName());
                shownName = defaultCards.get(pickedIndex).getName();
            } else if (category == 2) {
                pickedIndex = new Random().nextInt(WardData.names.length);
                pickedDrawableId = activity.getDrawableId(names.get(pickedIndex));

                Log.i("sorunn", names.get(pickedIndex));
                // Separators become spaces for display, so a_b-c shows as a b c.
                shownName = names.get(pickedIndex).replace("_", " ").replace("-", " ").replace("'", " ");
            }

            openText.setText(shownName);

            Bitmap resultBitmap = BitmapFactory.decodeResource(activity.getResources(),
                    pickedDrawableId);

            // Integer division on videoHeight truncates before multiplying: a height of 640 gives
            // 420, but 100 gives 3*21 = 63. Both sizes must be positive, or createScaledBitmap
            // throws.
            resultBitmap = Bitmap.createScaledBitmap(resultBitmap, (int) (videoWidth / 13 * 4), videoHeight / 32 * 21, true);

            activity.resultImage.setImageBitmap(resultBitmap);

            FrameLayout.LayoutParams resultParams = new FrameLayout.LayoutParams(activity.resultImage.getLayoutParams());

            resultParams.setMargins(leftMargin, videoHeight / 30 * 2, 0, 0);

            activity.resultImage.setLayoutParams(resultParams);

            activity.resultImage.setVisibility(View.INVISIBLE);

            Timer myTimer = new Timer();

            // Each task cancels its own timer on its first run, so the 2000 ms period never
            // repeats. The timer thread only posts a message and leaves the view work to the
            // handler.
            myTimer.schedule(new FirstDelayTask(this, myTimer), 4400, 2000);

            Timer myTimer3 = new Timer();

            myTimer3.schedule(new SecondDelayTask(this, myTimer3), 5500, 2000);
        }
    }
}
