/*
 * Binds an array of asset paths to bgstripitem rows, with position 0 as the gallery entry and the
 * rest as Glide thumbnails, and reports taps from either child through OnItemClickListener.
 */
package com.quabelio.ultimatephotomixer.blend_photo;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quabelio.ultimatephotomixer.R;
import com.quabelio.ultimatephotomixer.util.Constant;

/**
 * The editor's strip of bundled frames. The first item is the gallery entry (llgalleryicon); every
 * other item shows the thumbnail of the asset at its position (imageView). A tap hands the tapped
 * view and its position to the listener.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private Activity activity;
    private String[] assetPaths;
    private OnItemClickListener listener;

    public CategoryAdapter(Activity activity, String[] assetPaths, OnItemClickListener listener) {
        this.activity = activity;
        this.assetPaths = assetPaths;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bgstripitem, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The early return means assetPaths[0] is never loaded; it only reserves the gallery slot,
        // so five paths give the gallery entry plus four thumbnails.
        if (position == 0) {
            holder.llgalleryicon.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);
            return;
        }
        // Both visibilities are reset on every bind because holders are recycled: a holder last
        // used for the gallery entry and reused at position 3 would otherwise keep showing the
        // icon.
        holder.llgalleryicon.setVisibility(View.GONE);
        holder.imageView.setVisibility(View.VISIBLE);
        Glide.with(activity).load(Constant.assetPath + assetPaths[position]).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return assetPaths.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;
        View llgalleryicon;

        ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            llgalleryicon = view.findViewById(R.id.llgalleryicon);
            // Both children share this listener, and only the visible one can be tapped, so the
            // view passed on tells the listener which kind was hit.
            imageView.setOnClickListener(this);
            llgalleryicon.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap during removal or before layout yields NO_POSITION, and such taps are dropped.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
