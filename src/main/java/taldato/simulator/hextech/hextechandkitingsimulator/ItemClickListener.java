/*
 * Click handler for MainActivity's list rows that fills three card slots in turn or, while
 * crafting is on, hides the clicked row's image. MainActivity's static stage picks the slot: each
 * selection crops the card picture into slot 1, 2 or 3 and advances stage. firstSlot, secondSlot
 * and thirdSlot record the chosen positions, so one card cannot fill two slots.
 */
package taldato.simulator.hextech.hextechandkitingsimulator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

class ItemClickListener implements View.OnClickListener {

    private final Context context;
    int selectedPosition = 1000;

    ItemClickListener(Context context) {
        this.context = context;
    }

    private void selectItem(View view) {
        // Once a card is chosen, the game image and action button stop taking clicks and the
        // cancel button appears.
        MainActivity.gameImage.setClickable(false);

        MainActivity.actionButton.setClickable(false);

        MainActivity.cancelButton.setVisibility(View.VISIBLE);

        selectedPosition = MainActivity.skinRecycler.getChildPosition(view);

        int id = MainActivity.skinCards.get(selectedPosition).getValue();

        if(MainActivity.stage == 1){
            // The pick video plays only for the first slot.
            MainActivity.videoView.setVideoURI(MainActivity.pickVideoUri);
            MainActivity.videoView.start();
            MainActivity.videoView.setVisibility(View.VISIBLE);
        }

        float height = MainActivity.videoView.getHeight();
        float width = MainActivity.videoView.getWidth();

        Bitmap originalBitmap = BitmapFactory.decodeResource(context.getResources(), id);

        int x = originalBitmap.getWidth();
        int y = originalBitmap.getHeight();

        // Integer steps of 1/85 of the width and 1/125 of the height. Example: an 850 x 1250
        // picture gives x2 = y2 = 10, so the crop starts at (150, 100), spans 650 x 550 and is
        // scaled to 130 x 100.
        int x2 = x/17/5;
        int y2 = y/25/5;

        // Cut the artwork out of the card image and scale it down for the slot
        Bitmap slicedBitmap = Bitmap.createBitmap(originalBitmap, ((x2*3)*5), ((y2*2)*5), ((x2*13)*5), ((y2*11)*5));
        slicedBitmap = Bitmap.createScaledBitmap(slicedBitmap, x2*13,y2*10,true);

        if(MainActivity.stage == 1){
            MainActivity.imageView1.setImageBitmap(slicedBitmap);

            FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(MainActivity.imageView1.getLayoutParams());

            // Margins come from the video view's size, with integer division first: width 1000 and
            // height 1250 give 1000/20*4+2 = 202 and 1250/25*14-6 = 694.
            imageParams.setMargins(((int) width/20*4)+2, ((int)height/25*14)-6, 0, 0);

            MainActivity.imageView1.setLayoutParams(imageParams);

            MainActivity.firstSlot = selectedPosition;
        }
        if(MainActivity.stage == 2){
            MainActivity.imageView2.setImageBitmap(slicedBitmap);

            FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(MainActivity.imageView2.getLayoutParams());

            // With width 1000, 1000/80 truncates to 12, so the left margin is 624, not 650.
            imageParams.setMargins(((int) width/80*52), ((int)height/25*14)-7, 0, 0);

            MainActivity.imageView2.setLayoutParams(imageParams);

            MainActivity.secondSlot = selectedPosition;
        }
        if(MainActivity.stage == 3){
            MainActivity.imageView3.setImageBitmap(slicedBitmap);

            FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(MainActivity.imageView3.getLayoutParams());

            // The third slot sits higher: height 1250 gives 1250/100*16-2 = 190.
            imageParams.setMargins(((int) width/40*17), ((int)height/100*16)-2, 0, 0);

            MainActivity.imageView3.setLayoutParams(imageParams);

            MainActivity.thirdSlot = selectedPosition;

            MainActivity.craftButton.setVisibility(View.VISIBLE);

        }

        // After the third selection, stage is 4, which onClick rejects.
        MainActivity.stage++;

    }

    private void hideItem(View view){

        selectedPosition = MainActivity.skinRecycler.getChildPosition(view);

        ImageView imageView = MainActivity.skinRecycler.findViewHolderForPosition(selectedPosition).itemView.findViewById(R.id.img);

        imageView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {

        if(!MainActivity.crafting){
            selectedPosition = MainActivity.skinRecycler.getChildPosition(view);

            // A row already in a slot, or a fourth pick, only shows a toast.
            if(MainActivity.firstSlot == selectedPosition || MainActivity.secondSlot == selectedPosition || MainActivity.thirdSlot == selectedPosition || MainActivity.stage == 4){
                Toast.makeText(context, "Please select different item", Toast.LENGTH_LONG).show();
            }else{
                selectItem(view);
            }
        }

        // selectItem leaves crafting unchanged, so only one of the two branches runs per click.
        if(MainActivity.crafting){
            hideItem(view);
        }
    }
}
