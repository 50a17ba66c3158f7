/*
 * A View subclass with no drawing or behaviour of its own, offering the two constructors used from
 * code and by XML inflation.
 */
package com.quabelio.ultimatephotomixer.blend_photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view a StickerTextviewModel holds. A plain view.
 */
public class TextStickerView extends View {

    public TextStickerView(Context context) {
        super(context);
    }

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
