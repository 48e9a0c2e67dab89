/*
 * Keeps a skin row's R.id.img ImageView, looked up once when the row is created so SkinAdapter can
 * bind it directly.
 */
package taldato.simulator.hextech.hextechandkitingsimulator;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

public class SkinViewHolder extends RecyclerView.ViewHolder {
    ImageView image;

    public SkinViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.img);
    }

}
