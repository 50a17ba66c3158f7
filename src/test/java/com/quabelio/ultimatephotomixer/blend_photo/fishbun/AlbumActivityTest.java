/*
 * Tests the album screen that the editor opens for adding a picture when no storage permission is
 * held. The screen asks for the read permission and, once it is granted, queries the media store,
 * here served by MediaProvider with three rows. It shows the rows in a grid, lets the user pick up
 * to the maximum, and returns the picks as content uris under FishBun.INTENT_PATH. A refusal
 * closes it cancelled.
 */
package com.quabelio.ultimatephotomixer.blend_photo.fishbun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.ultimatephotomixer.R;
import com.quabelio.ultimatephotomixer.blend_photo.Activity_Photo_Blend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

    /** The device's images: three rows of the media store. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Answers every query with ids 11, 12 and 13 in a cursor built on the caller's
            // projection. Each row has one value, so the projection must have exactly one column.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (long id = 11; id <= 13; id++) {
                cursor.addRow(new Object[]{id});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** The editor's add-image tab, with no storage permission held, opens the album. */
    private AlbumActivity openAlbum() {
        Activity_Photo_Blend editor = Robolectric.buildActivity(Activity_Photo_Blend.class).setup().get();
        editor.findViewById(R.id.lladdimage).performClick();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        // The album is started for result with request code 27, and on creation it asks for the
        // read permission.
        assertEquals(27, started.requestCode);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, started.intent).setup().get();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(album).getLastRequestedPermission().requestedPermissions[0]);
        return album;
    }

    @Test
    public void theDeviceImagesArePickedUpToTheMaxAndReturnedUnderIntentPath() {
        // Registers MediaProvider under the media store's authority so the album's query reads its
        // three rows.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        AlbumActivity album = openAlbum();
        shadowOf(album.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Grants the permission, then delivers the answer to the album's request 28 as the system
        // would.
        album.onRequestPermissionsResult(28, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Lets the album's load finish on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(album.getString(R.string.image_library), album.getSupportActionBar().getTitle().toString());
        RecyclerView grid = album.findViewById(R.id.rvAlbum);
        assertEquals(3, grid.getChildCount());

        // Menu item 1 is the done action; with nothing picked it only shows a toast.
        shadowOf(album).clickMenuItem(1);
        assertEquals(album.getString(R.string.nothing_selected), ShadowToast.getTextOfLatestToast());
        grid.getChildAt(1).performClick();
        // The second pick is refused with a toast, so the maximum here is one and only the second
        // cell, id 12, stays picked.
        grid.getChildAt(2).performClick();
        assertEquals(album.getString(R.string.more_than_one), ShadowToast.getTextOfLatestToast());
        shadowOf(album).clickMenuItem(1);

        assertTrue(album.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        // The result lists content uris under the media store's image path, built from the picked
        // row's id.
        List<Uri> paths = shadowOf(album).getResultIntent().getParcelableArrayListExtra(FishBun.INTENT_PATH);
        assertEquals(List.of(Uri.parse("content://media/external/images/media/12")), paths);
    }

    @Test
    public void refusingTheStoragePermissionClosesTheAlbum() {
        AlbumActivity album = openAlbum();
        // Denying the permission finishes the album with RESULT_CANCELED.
        album.onRequestPermissionsResult(28, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(album.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(album).getResultCode());
    }
}
