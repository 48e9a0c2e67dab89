/*
 * Consumes the three selected skins when crafting is confirmed and starts a new reveal. It sorts
 * the slot indices, deletes the matching database rows, and removes the cards from skinCards with
 * adapter notifications, shrinking skinRecycler one row at a time. It then resets the slot images
 * and the stage. Finally it plays the chest video, prepares a hidden scaled picture of a random
 * skin, and has a one-shot timer post to the handler after 4.4 s.
 */
package taldato.simulator.hextech.hextechandkitingsimulator;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Random;
import java.util.Timer;

import static taldato.simulator.hextech.hextechandkitingsimulator.MainActivity.*;

class SelectionConfirmListener implements View.OnClickListener {

    final MainActivity activity;

    final Handler handler;

    SelectionConfirmListener(MainActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        craftButton.setVisibility(View.INVISIBLE);

        // sort the three selected slots in ascending order
        if(firstSlot>secondSlot) {
            int temp2 = secondSlot;
            secondSlot = firstSlot;
            firstSlot = temp2;
        }
        if(secondSlot>thirdSlot) {
            int temp2 = secondSlot;
            secondSlot = thirdSlot;
            thirdSlot = temp2;
        }
        if(firstSlot>secondSlot) {
            int temp2 = secondSlot;
            secondSlot = firstSlot;
            firstSlot = temp2;
        }

        // Deletes run before any list removal because they read skinCards at the original slot
        // indices. The slots must be three distinct, valid indices.
        ContactsDatabaseHelper db3 = new ContactsDatabaseHelper(activity.getApplicationContext());

        db3.deleteContact(skinCards.get(firstSlot).getImageName());
        db3.deleteContact(skinCards.get(secondSlot).getImageName());
        db3.deleteContact(skinCards.get(thirdSlot).getImageName());

        db3.close();


            // each removal shifts the later indices down by one
            skinCards.remove(firstSlot);
            activity.skinAdapter.notifyItemRemoved(firstSlot);
            // Shrinks the list by one listHeight when a removal leaves a multiple of four above
            // three, for example when 9 cards drop to 8 and a group of four empties.
            if(skinCards.size()%4==0&&skinCards.size()>3) {
                if(listHeight==0)
                    listHeight = skinRecycler.getHeight();
                Log.i("uzunluk",String.valueOf(listHeight));
                skinRecycler.getLayoutParams().height-=listHeight;
                skinRecycler.requestLayout();
            }
            firstSlot=0;
            // Ascending order makes the offsets work: sorted slots 2, 5, 7 remove index 2 first,
            // then index 4 (old 5) here and index 5 (old 7) next.
            skinCards.remove(secondSlot-1);
            activity.skinAdapter.notifyItemRemoved(secondSlot-1);
            if(skinCards.size()%4==0&&skinCards.size()>3) {
                if(listHeight==0)
                    listHeight = skinRecycler.getHeight();
                Log.i("uzunluk",String.valueOf(listHeight));
                skinRecycler.getLayoutParams().height-=listHeight;
                skinRecycler.requestLayout();
            }
            secondSlot=0;
            skinCards.remove(thirdSlot-2);
            activity.skinAdapter.notifyItemRemoved(thirdSlot-2);
            if(skinCards.size()%4==0&&skinCards.size()>3) {
                if(listHeight==0)
                    listHeight = skinRecycler.getHeight();
                Log.i("uzunluk",String.valueOf(listHeight));
                skinRecycler.getLayoutParams().height-=listHeight;
                skinRecycler.requestLayout();
            }
            thirdSlot=0;

        stage = 1;

        imageView1.setImageResource(0);
        imageView2.setImageResource(0);
        imageView3.setImageResource(0);

        videoView.setVideoURI(chestVideoUri);
        videoView.start();


        // The video height in pixels is measured again here.
        videoHeight = videoView.getHeight();

        float videoWidth = videoView.getWidth();

        Random random = new Random();
        int pick = random.nextInt(cards.size());

        // Only pickedDrawableId is set from this pick; the local pick index is not stored
        // anywhere.
        pickedDrawableId = activity.getDrawableIdForIndex(cards.get(pick).getName(), cards.get(pick).getValue());


        Bitmap resultBitmap = BitmapFactory.decodeResource(activity.getResources(),
                pickedDrawableId);

        // The picture is sized larger than in the chest reveal: a video 520 px wide and 640 px
        // tall gives 180 by 440, with a left margin of 158.
        resultBitmap = Bitmap.createScaledBitmap(resultBitmap, (int)(videoWidth/26*9), videoHeight/32*22, true);

        activity.resultImage.setImageBitmap(resultBitmap);

        FrameLayout.LayoutParams resultParams = new FrameLayout.LayoutParams(activity.resultImage.getLayoutParams());

        resultParams.setMargins((int)(videoWidth/480*146), videoHeight/30*2, 0, 0);

        activity.resultImage.setLayoutParams(resultParams);

        activity.resultImage.setVisibility(View.INVISIBLE);

        Timer myTimer5 = new Timer();

        // Fires once after 4.4 s because HandlerDelayTask cancels the timer on its first run.
        myTimer5.schedule( new HandlerDelayTask(this, myTimer5), 4400, 2000 );
    }

}
