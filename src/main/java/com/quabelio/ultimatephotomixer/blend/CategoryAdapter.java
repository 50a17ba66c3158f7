/*
 * Binds an int array of drawable ids to item_cut_control rows and forwards taps to the
 * ClickViewListener given at construction; the item count is the array length.
 */
package com.quabelio.ultimatephotomixer.blend;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.ultimatephotomixer.R;

/**
 * The cut screen's control strip: one thumbnail per entry, and a tap reports the entry's position.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private final Activity activity;
    private final int[] thumbs;
    private final ClickViewListener listener;

    public interface ClickViewListener {
        void ViewClicked(View v, int position);
    }

    public CategoryAdapter(Activity activity, int[] thumbs, ClickViewListener listener) {
        this.activity = activity;
        this.thumbs = thumbs;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row the parent's layout params and
        // leaves adding it to RecyclerView.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_cut_control, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.thumb.setImageResource(thumbs[position]);
        // A fresh listener is set on each bind, replacing the one a recycled row carried.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not captured at bind, so a row that
                // has moved reports where it is now.
                listener.ViewClicked(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return thumbs.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;

        ViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.ivCutControl);
        }
    }
}
