/*
 * Wraps one system chooser. Its main entry is the gallery's GET_CONTENT and its extra entry is the
 * camera, which writes into a fresh file. openChooser must run before handleActivityResult on the
 * same instance, because it creates cameraFile; the result step then either hands that file over
 * as the picked picture or deletes it. Gallery results are copied byte for byte from their content
 * URIs into new files in the same folder, so the callback receives files rather than URIs. The
 * Builder decides once whether that folder lives in the cache or under public Pictures.
 */
package com.quabelio.ultimatephotomixer.blend_photo.easyphotopicker;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures through one system chooser (the gallery, with the camera as an extra entry) and
 * hands them to a DefaultCallback as files of its own folder.
 */
public class EasyImage {
    /** Request code of the chooser; results with any other code are not EasyImage's. */
    public static final int REQUEST_CODE = 7458;

    private final Context context;
    private final String chooserTitle;
    private final ChooserType chooserType;
    private final String folderName;
    private final boolean allowMultiple;
    private final boolean copyToGallery;
    /** The file the camera was asked to write, until the chooser's result comes back. */
    private File cameraFile;

    private EasyImage(Builder builder) {
        this.context = builder.context;
        this.chooserTitle = builder.chooserTitle;
        this.chooserType = builder.chooserType;
        this.folderName = builder.folderName;
        this.allowMultiple = builder.allowMultiple;
        this.copyToGallery = builder.copyToGallery;
    }

    /** True when the storage permission is held. */
    public boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /** Opens the chooser for REQUEST_CODE; true when it started. */
    public boolean openChooser(Activity activity) {
        try {
            // CATEGORY_OPENABLE limits the gallery to content that can be opened as a stream,
            // which copy relies on when it calls openInputStream.
            Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            gallery.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
            Intent chooser = Intent.createChooser(gallery, chooserTitle);
            if (chooserType == ChooserType.CAMERA_AND_GALLERY) {
                // createTempFile makes the file before the camera starts. A capture that writes
                // nothing leaves it at length zero, and handleActivityResult rejects that by
                // length.
                cameraFile = newFile();
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // paths this provider shares. That exception is caught below, and openChooser then
                // returns false.
                camera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", cameraFile));
                // The grant lets the camera app write through the content URI even though the file
                // belongs to this app.
                camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // EXTRA_INITIAL_INTENTS shows the camera beside the gallery entries in the same
                // chooser, so either choice returns under REQUEST_CODE.
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            }
            activity.startActivityForResult(chooser, REQUEST_CODE);
            return true;
        } catch (ActivityNotFoundException | IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Hands the chooser's result to the callback: the gallery's pictures copied into the folder,
     * else the camera's photo. Results of other requests are left alone.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callback) {
        // Results of other requests return before cameraFile is touched, so a pending capture
        // survives them.
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // Several picks arrive as ClipData and a single pick as getData. ClipData is checked
        // first, and when it is present getData is not read.
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data == null ? null : data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        // A result with no URI counts as the camera's, because the capture intent writes to
        // EXTRA_OUTPUT and returns no data URI. Example: a chooser cancelled with null data yields
        // CAMERA, so onCanceled receives CAMERA even if the gallery was the entry that was open.
        MediaSource source = uris.isEmpty() ? MediaSource.CAMERA : MediaSource.GALLERY;
        // The camera file is dropped on any non-OK result and whenever the gallery answered. It is
        // kept only for an OK camera result, which hands it on below.
        if (resultCode != Activity.RESULT_OK || source == MediaSource.GALLERY) {
            deleteCameraFile();
        }
        if (resultCode != Activity.RESULT_OK) {
            callback.onCanceled(source);
            return;
        }
        try {
            // There is always at least one slot, because the camera path fills index 0 while uris
            // is empty. Example: three gallery URIs give length 3, and a camera result gives
            // length 1.
            MediaFile[] files = new MediaFile[Math.max(uris.size(), 1)];
            if (source == MediaSource.CAMERA) {
                // An OK result with an empty file means the camera wrote nothing into the file
                // newFile created in openChooser.
                if (cameraFile == null || cameraFile.length() == 0) {
                    throw new FileNotFoundException("The camera wrote no picture");
                }
                files[0] = new MediaFile(cameraFile);
                // Cleared so that a later cancel or gallery result cannot delete a file the
                // callback now holds.
                cameraFile = null;
            } else {
                // Copies run one after another on the caller's thread. If one fails, the files
                // copied before it stay in the folder and the callback receives only the error.
                for (int i = 0; i < uris.size(); i++) {
                    files[i] = new MediaFile(copy(activity, uris.get(i)));
                }
            }
            callback.onMediaFilesPicked(files, source);
        } catch (IOException | SecurityException e) {
            callback.onImagePickerError(e, source);
        }
    }

    private void deleteCameraFile() {
        if (cameraFile != null) {
            cameraFile.delete();
            cameraFile = null;
        }
    }

    /** A new empty file in the folder: under the public Pictures folder when copying to the gallery, else in the cache. */
    private File newFile() throws IOException {
        // Example: folderName "EasyImage" without copyToGallery gives the folder EasyImage inside
        // the app's cache directory.
        File folder = new File(copyToGallery ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) : context.getCacheDir(), folderName);
        // mkdirs returns false when it creates nothing, so checking isDirectory first keeps an
        // existing folder from counting as a failure. mkdirs also creates missing parents.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        // createTempFile picks a name that did not exist before, so repeated picks never overwrite
        // one another.
        return File.createTempFile("image_", ".jpg", folder);
    }

    /**
     * The context parameter shadows the field. The Activity passed in by handleActivityResult is
     * the one that opens the stream.
     */
    private File copy(Context context, Uri uri) throws IOException {
        File file = newFile();
        // Both streams close when the block exits, even on error. openInputStream can return null,
        // and that case is turned into an exception here.
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new FileNotFoundException(uri.toString());
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | SecurityException e) {
            // The file newFile created is removed before rethrowing, so a failed copy leaves no
            // empty or partial file behind.
            file.delete();
            throw e;
        }
        return file;
    }

    /** Builds an EasyImage. */
    public static class Builder {
        private final Context context;
        /**
         * Defaults: an empty title, the camera-and-gallery chooser, the folder "EasyImage" in the
         * cache, and single selection.
         */
        private String chooserTitle = "";
        private ChooserType chooserType = ChooserType.CAMERA_AND_GALLERY;
        private String folderName = "EasyImage";
        private boolean allowMultiple;
        private boolean copyToGallery;

        public Builder(Context context) {
            this.context = context;
        }

        /** The chooser's title. */
        public Builder setChooserTitle(String chooserTitle) {
            this.chooserTitle = chooserTitle;
            return this;
        }

        /** Whether the folder is under the public Pictures folder rather than the app's cache. */
        public Builder setCopyImagesToPublicGalleryFolder(boolean copyToGallery) {
            this.copyToGallery = copyToGallery;
            return this;
        }

        public Builder setChooserType(ChooserType chooserType) {
            this.chooserType = chooserType;
            return this;
        }

        /** Name of the folder the picked pictures are copied to. */
        public Builder setFolderName(String folderName) {
            this.folderName = folderName;
            return this;
        }

        /** Whether the gallery may hand back several pictures at once. */
        public Builder allowMultiple(boolean allowMultiple) {
            this.allowMultiple = allowMultiple;
            return this;
        }

        public EasyImage build() {
            return new EasyImage(this);
        }
    }
}
