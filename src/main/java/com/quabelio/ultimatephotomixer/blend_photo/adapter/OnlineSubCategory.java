/*
 * Shows one image cell per CategoryModel in a RecyclerView and reports a tapped cell's image
 * string to the hosting activity. The adapter shares two pieces of state with its caller: the
 * categories list, which is read at bind time and again at click time, and the activity, which is
 * used both for Glide loading and for the click callback. When a cell is bound, Glide loads the
 * image into it and a click listener holding the holder is attached. The activity must be a
 * MainActivity, because the click path casts it.
 */
package com.quabelio.ultimatephotomixer.blend_photo.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.quabelio.ultimatephotomixer.R;
import com.quabelio.ultimatephotomixer.blend_photo.MainActivity;
import com.quabelio.ultimatephotomixer.blend_photo.model.CategoryModel;

import java.util.ArrayList;

public class OnlineSubCategory extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is stored by reference and is not copied, so later changes by the caller change
     * what the adapter shows. The caller must still notify the adapter after such changes.
     */
    public ArrayList<CategoryModel> categories;
    /**
     * Glide.with ties each image request to this activity's lifecycle. A click casts it to
     * MainActivity, so any other Activity type fails with ClassCastException on the first tap.
     */
    public Activity activity;

    public OnlineSubCategory(ArrayList<CategoryModel> categories, Activity activity) {
        this.categories = categories;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // An empty list shows no cells. A null list throws here, because the constructor accepts
        // null without checking.
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        // If the load fails, Glide shows the loadingsticker drawable in its place.
        RequestBuilder<Drawable> request = Glide.with(this.activity).load(this.categories.get(position).getImage()).apply(new RequestOptions().error(R.drawable.loadingsticker));
        // Both callbacks return false, so Glide still applies its default handling: it sets the
        // loaded drawable, or the error drawable, on the ImageView.
        request.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        });
        // Loading into a recycled ImageView makes Glide cancel that view's earlier request, so a
        // stale image cannot land in a reused cell.
        request.into(itemViewHolder.imageView);
        // The listener holds the holder, not position, so a click reads the position current at tap time
        // instead of the one from binding.
        itemViewHolder.imageView.setOnClickListener(new ItemClickListener(itemViewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself. The parent is
        // still passed so the item root's layout params resolve against it.
        return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sub_category, viewGroup, false));
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        private ItemViewHolder(View view) {
            super(view);
            // findViewById returns null if item_sub_category has no ivSubCategory, and binding
            // would then fail when it loads into the view.
            this.imageView = view.findViewById(R.id.ivSubCategory);
        }
    }

    /**
     * An inner, non-static class, so it can reach the enclosing adapter's activity and categories.
     */
    class ItemClickListener implements View.OnClickListener {
        final ItemViewHolder holder;

        ItemClickListener(ItemViewHolder itemViewHolder) {
            this.holder = itemViewHolder;
        }

        @Override
        public void onClick(View view) {
            // A holder that is being removed or not yet laid out has no position to look up.
            if (this.holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                // A tap in this state is dropped silently, with no callback.
                return;
            }
            // Hands the tapped sub-category's image to the hosting activity
            ((MainActivity) OnlineSubCategory.this.activity).onSubCategorySelected(OnlineSubCategory.this.categories.get(this.holder.getAdapterPosition()).getImage());
        }
    }
}
