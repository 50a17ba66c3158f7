/*
 * Immutable holder of one File, passed to DefaultCallback.onMediaFilesPicked. It never reads the
 * file itself.
 */
package com.quabelio.ultimatephotomixer.blend_photo.easyphotopicker;

import java.io.File;

/** A picked picture, as a file of EasyImage's folder. */
public class MediaFile {
    private final File file;

    public MediaFile(File file) {
        this.file = file;
    }

    /** The picture's file. */
    public File getFile() {
        return file;
    }
}
