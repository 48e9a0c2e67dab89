/*
 * RecyclerView adapter that shows one 140 x 140 image per Card in the given list, and the list
 * size is the item count. RecyclerView calls onCreateViewHolder and onBindViewHolder, and these
 * forward to the typed createHolder and bindHolder.
 */
package taldato.simulator.hextech.hextechandkitingsimulator;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ChestAdapter extends RecyclerView.Adapter {
    private ArrayList<Card> items;
    private Context context;

    public ChestAdapter(ArrayList<Card> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public ChestViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.destesecimiobje, parent, false);
        // Every row gets the one static click listener from MainActivity, so that listener has to
        // tell rows apart by the clicked view.
        view.setOnClickListener(MainActivity.clickListener);
        return new ChestViewHolder(view);

    }

    public void bindHolder(ChestViewHolder holder, int position) {
        ImageView image = holder.image;
        // getValue() is handed to Picasso's load as an int drawable resource id.
        Picasso.with(context).load(items.get(position).getValue()).resize(140, 140).into(image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder(((ChestViewHolder) holder), position);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
