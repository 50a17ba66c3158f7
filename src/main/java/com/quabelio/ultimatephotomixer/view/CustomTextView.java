/*
 * Adds no behaviour of its own: both constructors pass straight to AppCompatTextView, and the
 * second lets layouts inflate it with XML attributes.
 */
package com.quabelio.ultimatephotomixer.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The image editor's text on the picture. A plain text view.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
