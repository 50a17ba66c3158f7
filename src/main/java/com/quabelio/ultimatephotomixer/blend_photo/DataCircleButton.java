/*
 * Holds one drawable resource id, set by the constructor and read through the public field.
 */
package com.quabelio.ultimatephotomixer.blend_photo;

/**
 * One entry of a shape list: the drawable of the shape.
 */
public class DataCircleButton {
    public int imageId;

    public DataCircleButton(int imageId) {
        this.imageId = imageId;
    }
}
