/*
 * Adds nothing to AppCompatImageView. The two constructors only forward, and the attribute one is
 * what layout inflation calls when the view appears in XML.
 */
package com.quabelio.ultimatephotomixer.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image slot of the image editor. A plain image view.
 */
public class ShapedDraweeView extends AppCompatImageView {

    public ShapedDraweeView(Context context) {
        super(context);
    }

    public ShapedDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
