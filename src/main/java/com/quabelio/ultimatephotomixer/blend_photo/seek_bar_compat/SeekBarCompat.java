/*
 * A subclass that adds no behaviour. It supplies the two constructors needed to build it in code
 * and to inflate it from XML layouts by its class name.
 */
package com.quabelio.ultimatephotomixer.blend_photo.seek_bar_compat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The blend screens' slider: an AppCompat seek bar.
 */
public class SeekBarCompat extends AppCompatSeekBar {
    public SeekBarCompat(Context context) {
        super(context);
    }

    public SeekBarCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
