/*
 * EasyImage picks CAMERA when the result carries no URI, and GALLERY otherwise.
 */
package com.quabelio.ultimatephotomixer.blend_photo.easyphotopicker;

/** Where a picked file came from. */
public enum MediaSource {
    CAMERA,
    GALLERY
}
