/*
 * Declares a seek bar with the code constructor and the attribute constructor a layout inflater
 * calls, adding no behaviour of its own.
 */
package com.quabelio.ultimatephotomixer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The image editor's shadow colour bar. A plain seek bar.
 */
public class DottedSeekbar extends AppCompatSeekBar {

    public DottedSeekbar(Context context) {
        super(context);
    }

    public DottedSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
