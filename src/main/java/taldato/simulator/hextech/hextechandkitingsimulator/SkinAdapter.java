/*
 * RecyclerView adapter showing one 140 x 140 image per Card, with RecyclerView's create and bind
 * calls forwarded to the typed createHolder and bindHolder. Unlike ChestAdapter, it sets no click
 * listener on its rows.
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

public class SkinAdapter extends RecyclerView.Adapter {
    private ArrayList<Card> items;
    private Context context;

    public SkinAdapter(ArrayList<Card> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public SkinViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.destesecimiobje, parent, false);
        return new SkinViewHolder(view);
    }

    public void bindHolder(SkinViewHolder holder, int position) {
        ImageView image = holder.image;
        // getValue() is passed to Picasso as an int drawable resource id, and the resize keeps
        // every row at 140 x 140 px.
        Picasso.with(context).load(items.get(position).getValue()).resize(140, 140).into(image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders come only from createHolder, so the cast holds.
        bindHolder(((SkinViewHolder) holder), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

}
