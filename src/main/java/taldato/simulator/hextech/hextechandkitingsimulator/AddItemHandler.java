/*
 * Finishes a chest opening on the handler's thread. It hides the result picture and open text,
 * makes the game image and action button clickable again, then stores the picked item. The item
 * goes to three places in order: the in-memory list, a new database row tagged with its category,
 * and an adapter insert notification at the list's last index. Each list's RecyclerView grows by
 * one listHeight step whenever the new item starts a fresh group of four.
 */
package taldato.simulator.hextech.hextechandkitingsimulator;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import static taldato.simulator.hextech.hextechandkitingsimulator.MainActivity.*;

/**
 * Adds the opened item to its list, its database table and its adapter. Category 0 is a skin from
 * cards, 1 a champ from defaultCards, and anything else a ward from names. The index is
 * pickedIndex and the value is pickedDrawableId, both set when the chest was opened.
 */
class AddItemHandler extends Handler {

    final MainActivity activity;

    AddItemHandler(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg) {

        gameImage.setClickable(true);

        activity.resultImage.setVisibility(View.INVISIBLE);
        openText.setVisibility(View.INVISIBLE);
        actionButton.setClickable(true);
        // The database helper is opened and closed around each single insert, so no connection
        // outlives the message.
        if(category==0) {
            skinCards.add(new Card(cards.get(pickedIndex).getName(), cards.get(pickedIndex).getImageName(), pickedDrawableId));
            ContactsDatabaseHelper db2 = new ContactsDatabaseHelper(activity.getApplicationContext());
            db2.insertContact(new Card(cards.get(pickedIndex).getName(), cards.get(pickedIndex).getImageName(), pickedDrawableId), "skin");
            db2.close();
            activity.skinAdapter.notifyItemInserted(skinCards.size()-1);
            // The list grows when its size becomes 5, 9, 13 and so on, one past a multiple of
            // four; the first item (size 1) fits the starting height, so it is excluded.
            if(skinCards.size()%4==1&&skinCards.size()!=1) {
                // listHeight is a shared static, captured once from skinRecycler's measured height
                // and then reused as the row step for all three lists.
                if(listHeight==0)
                    listHeight = skinRecycler.getHeight();
                Log.i("uzunluk",String.valueOf(listHeight));
                skinRecycler.getLayoutParams().height+=listHeight;
                skinRecycler.requestLayout();
            }
        }
        else if(category==1) {
            champCards.add(new Card(defaultCards.get(pickedIndex).getName(), defaultCards.get(pickedIndex).getImageName(), pickedDrawableId));
            ContactsDatabaseHelper db2 = new ContactsDatabaseHelper(activity.getApplicationContext());
            db2.insertContact(new Card(defaultCards.get(pickedIndex).getName(), defaultCards.get(pickedIndex).getImageName(), pickedDrawableId), "champ");
            db2.close();
            activity.champAdapter.notifyItemInserted(champCards.size()-1);
            if(champCards.size()%4==1&&champCards.size()!=1) {
                if(listHeight==0)
                    listHeight = skinRecycler.getHeight();
                champRecycler.getLayoutParams().height+=listHeight;
                champRecycler.requestLayout();
            }
        }
        else {
            // Wards use the same string from names as both the card name and the image name.
            wardCards.add(new Card(names.get(pickedIndex), names.get(pickedIndex), pickedDrawableId));
            ContactsDatabaseHelper db2 = new ContactsDatabaseHelper(activity.getApplicationContext());
            db2.insertContact(new Card(names.get(pickedIndex), names.get(pickedIndex), pickedDrawableId), "ward");
            db2.close();
            activity.wardAdapter.notifyItemInserted(wardCards.size()-1);
            if(wardCards.size()%4==1&&wardCards.size()!=1) {
                if(listHeight==0)
                    listHeight = skinRecycler.getHeight();
                wardRecycler.getLayoutParams().height+=listHeight;
                wardRecycler.requestLayout();
            }
        }
        Log.i("hatatnerde", cards.get(pickedIndex).getName());
    }


}
