package com.quabelio.ultimatephotomixer.blend_photo.easyphotopicker;

/** Which sources EasyImage's chooser offers. */
public enum ChooserType {
    /** The gallery picker, with the camera as an extra entry. */
    CAMERA_AND_GALLERY
}
