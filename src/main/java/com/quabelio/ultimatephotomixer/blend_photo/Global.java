/*
 * Keeps only static references, so values live as long as the process and stay until overwritten;
 * nothing here clears them, and MainActivity nulls resultBitmap once it hands the blend on.
 */
package com.quabelio.ultimatephotomixer.blend_photo;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * The editor's current layer, shared between Activity_Photo_Blend and the touch listener that
 * selects a layer, and the saved blend handed on to the home screen.
 */
public class Global {
    /** The touched layer's container. */
    public static View selectedLayer;
    /** Children 0, 1 and 2 of the selected layer: the base image, the visible copy, the unmasked copy. */
    public static ImageView imageView;
    public static ImageView imageView2;
    public static ImageView imageView3;
    /** The selected layer's base bitmap, which the opacity slider compresses. */
    public static Bitmap layerBitmap;
    /** The last saved blend. */
    public static Bitmap resultBitmap;
}
