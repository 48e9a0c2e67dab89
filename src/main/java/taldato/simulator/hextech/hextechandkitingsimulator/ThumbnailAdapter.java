/*
 * RecyclerView adapter that shows each Card of the list as a 140 x 140 image in a destesecimiobje
 * row; RecyclerView's create and bind calls go through createHolder and bindHolder.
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

public class ThumbnailAdapter extends RecyclerView.Adapter {
    private ArrayList<Card> items;
    private Context context;
    public ThumbnailAdapter(ArrayList<Card> items, Context context) {
        this.items = items;
        this.context = context;
    }
    public ThumbnailViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.destesecimiobje, parent, false);
        return new ThumbnailViewHolder(view);
    }

    public void bindHolder(ThumbnailViewHolder holder, int position) {
        ImageView image = holder.image;
        // A Card's value is its drawable resource id, which Picasso loads and scales into the
        // row's ImageView.
        Picasso.with(context).load(items.get(position).getValue()).resize(140, 140).into(image);
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows. The adapter keeps the caller's list, so RecyclerView sees
        // later changes only after a notify call.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder(((ThumbnailViewHolder) holder), position);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
