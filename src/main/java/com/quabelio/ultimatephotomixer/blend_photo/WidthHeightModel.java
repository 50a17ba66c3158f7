/*
 * A mutable pair of ints, both zero until set. MultiTouchListener1 reads a layer's pair back as
 * the editor's target width and height.
 */
package com.quabelio.ultimatephotomixer.blend_photo;

/**
 * Size of a layer's resized image.
 */
public class WidthHeightModel {
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
