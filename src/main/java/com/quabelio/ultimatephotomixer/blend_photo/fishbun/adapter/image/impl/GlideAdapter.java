/*
 * Loads a URI into an ImageView with Glide, centre-cropped to fill it. A new load into the same
 * view replaces the earlier one.
 */
package com.quabelio.ultimatephotomixer.blend_photo.fishbun.adapter.image.impl;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/** Loads the album's thumbnails with Glide. */
public class GlideAdapter {
    public void loadImage(ImageView target, Uri uri) {
        Glide.with(target.getContext()).load(uri).apply(new RequestOptions().centerCrop()).into(target);
    }
}
