/*
 * Declares a view with only the two constructors needed to create it in code or inflate it from a
 * layout with attributes.
 */
package com.quabelio.ultimatephotomixer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The image editor's blur layer. A plain view: nothing in the editor asks it to blur yet.
 */
public class BlurringView extends View {

    public BlurringView(Context context) {
        super(context);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
