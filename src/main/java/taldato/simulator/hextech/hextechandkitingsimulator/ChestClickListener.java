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

/**
 * Opens one chest. If the stored count is above zero, it is decremented, a random item is picked
 * and prepared, and two delayed messages are scheduled.
 */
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
        ArrayList<Card> q1 = new ArrayList<>();
        // Needs at least one "chest" row, because get(0) throws on an empty result.
        q1 = db2.loadContacts("chest");
        int sayii = q1.get(0).getValue();
        db2.close();
        if(sayii>0) {
            db2 = new ContactsDatabaseHelper(activity.getApplicationContext());
            q1 = new ArrayList<>();
            q1 = db2.loadContacts("chest");
            // The row is reloaded, and the stored count is written back one lower.
            db2.updateContact(new Card("a", "a", (q1.get(0).getValue() - 1)));
            db2.close();

            activity.chestCountText.setText(String.valueOf(q1.get(0).getValue() - 1));
            // Input stays disabled until the delayed handlers re-enable it.
            gameImage.setClickable(false);
            videoView.setVideoURI(videoUri);
            videoView.start();
            videoView.setVisibility(View.VISIBLE);
            activity.resultImage.setVisibility(View.INVISIBLE);
            actionButton.setClickable(false);

            videoHeight = videoView.getHeight();

            float slote = videoView.getWidth();

            // This is the left margin, scaled from a 480-wide reference: width 480 gives 156.
            int asd = (int) (slote / 480 * 156);


            String isim = new String();

            category = activity.pickRarity();

            if (category == 0) {
                pickedIndex = new Random().nextInt(cards.size());
                pickedDrawableId = activity.getDrawableIdForIndex(cards.get(pickedIndex).getName(), cards.get(pickedIndex).getValue());

                Log.i("sorunn", cards.get(pickedIndex).getName());
                isim = cards.get(pickedIndex).getImageName();
            } else if (category == 1) {
                pickedIndex = new Random().nextInt(defaultCards.size());
                pickedDrawableId = activity.getDrawableIdForIndex(defaultCards.get(pickedIndex).getName(), defaultCards.get(pickedIndex).getValue());

                Log.i("sorunn", defaultCards.get(pickedIndex).getName());
                isim = defaultCards.get(pickedIndex).getName();
            } else if (category == 2) {
                pickedIndex = new Random().nextInt(WardData.names.length);
                pickedDrawableId = activity.getDrawableId(names.get(pickedIndex).toString());

                Log.i("sorunn", names.get(pickedIndex).toString());
                // For wards, underscores, hyphens and apostrophes become spaces in the displayed
                // name.
                isim = names.get(pickedIndex).toString().replace("_", " ").replace("-", " ").replace("'", " ");
            }

            openText.setText(isim);

            Bitmap icon1 = BitmapFactory.decodeResource(activity.getResources(),
                    pickedDrawableId);

            // Width 520 gives 520/13*4 = 160. Height 640 gives 640/32*21 = 420, because the
            // division truncates first.
            icon1 = Bitmap.createScaledBitmap(icon1, (int) (slote / 13 * 4), videoHeight / 32 * 21, true);

            activity.resultImage.setImageBitmap(icon1);

            FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(activity.resultImage.getLayoutParams());

            layoutParams3.setMargins(asd, videoHeight / 30 * 2, 0, 0);

            activity.resultImage.setLayoutParams(layoutParams3);

            activity.resultImage.setVisibility(View.INVISIBLE);

            Timer myTimer = new Timer();

            // Each task cancels its own timer after one run. The first message arrives at 4.4 s
            // and the second 1.1 s later.
            myTimer.schedule(new FirstDelayTask(this, myTimer), 4400, 2000);

            Timer myTimer3 = new Timer();

            myTimer3.schedule(new SecondDelayTask(this, myTimer3), 5500, 2000);
        }
    }
}
