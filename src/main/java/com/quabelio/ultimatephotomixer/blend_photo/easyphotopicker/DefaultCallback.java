/*
 * The three outcomes of a pick. EasyImage.handleActivityResult calls one of them for each result
 * of its own request code.
 */
package com.quabelio.ultimatephotomixer.blend_photo.easyphotopicker;

/** What EasyImage reports once its chooser returns. */
public abstract class DefaultCallback {
    public abstract void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source);

    public abstract void onImagePickerError(Throwable throwable, MediaSource source);

    public abstract void onCanceled(MediaSource source);
}
