/*
 * Tests EasyImage's chooser flow without a real camera or gallery. openChooser starts a chooser
 * that wraps a gallery request and a camera request. handleActivityResult sorts each result into
 * the picked, canceled or error callback, depending on whether data came back and whether the file
 * can be read. One test goes through the blend editor's add-image button, which copies the pick to
 * a cache file and passes it to the cropper. The other calls handleActivityResult directly and
 * records each callback in calls.
 */
package com.quabelio.ultimatephotomixer.blend_photo.easyphotopicker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.quabelio.ultimatephotomixer.R;
import com.quabelio.ultimatephotomixer.blend_photo.Activity_Photo_Blend;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EasyImageTest {
    /**
     * Arbitrary bytes, never decoded, only compared to prove the file is copied unchanged.
     */
    private static final byte[] PICTURE = {1, 2, 3, 4, 5};
    private Activity activity;
    private EasyImage easyImage;
    /**
     * Callback names in the order they arrive, with the source for picks and errors.
     */
    private final List<String> calls = new ArrayList<>();
    private MediaFile[] picked;

    private final DefaultCallback callback = new DefaultCallback() {
        @Override
        public void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source) {
            picked = imageFiles;
            calls.add("picked " + source);
        }

        @Override
        public void onImagePickerError(Throwable throwable, MediaSource source) {
            calls.add("error " + source);
        }

        @Override
        public void onCanceled(MediaSource source) {
            calls.add("canceled");
        }
    };

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps its roots in a static cache across tests, while each test gets a new
        // data folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The folder name decides where camera photos go: a folder of that name under the cache
        // directory, as the camera test shows.
        easyImage = new EasyImage.Builder(activity).setChooserTitle("Pick media").setFolderName("Picks").build();
    }

    private ShadowActivity.IntentForResult openChooser() {
        // openChooser returns true when it starts the chooser, and the started intent carries the
        // request code that later results must echo.
        assertTrue(easyImage.openChooser(activity));
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void theEditorsAddImageOpensTheChooserAndHandsThePickToTheCropperAsAFile() throws Exception {
        // With the read permission held, the add-image tab starts the chooser itself; without it
        // the album opens instead.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity_Photo_Blend editor = Robolectric.buildActivity(Activity_Photo_Blend.class).setup().get();
        editor.findViewById(R.id.lladdimage).performClick();

        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        Intent gallery = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertEquals("image/*", gallery.getType());
        Intent camera = (Intent) started.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        Uri content = Uri.parse("content://media/external/images/media/7");
        // Gives the content uri something to read, since the editor copies from it.
        shadowOf(editor.getContentResolver()).registerInputStream(content, new ByteArrayInputStream(PICTURE));
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(content));

        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        File file = new File(((Uri) crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)).getPath());
        // The pick reaches the cropper under UCrop's request code, as a file in the cache folder
        // BlendImageSelect with the same bytes.
        assertEquals(new File(editor.getCacheDir(), "BlendImageSelect"), file.getParentFile());
        assertArrayEquals(PICTURE, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void cameraPhotosCancelsFailuresAndOtherRequestsAreToldApart() throws Exception {
        // The camera writes to the file behind EXTRA_OUTPUT and returns no data.
        ShadowActivity.IntentForResult started = openChooser();
        Intent camera = (Intent) started.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera's target is named by the last segment of its EXTRA_OUTPUT uri, inside the
        // Picks folder; writing bytes there plays the camera's part.
        File photo = new File(new File(activity.getCacheDir(), "Picks"), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(PICTURE);
        }
        // A successful result with no data is taken as the camera, and its file is picked.
        easyImage.handleActivityResult(started.requestCode, Activity.RESULT_OK, null, activity, callback);
        assertEquals(photo, picked[0].getFile());

        // A new chooser gives a fresh request for the failing cases.
        int code = openChooser().requestCode;
        // A request code other than the chooser's is ignored and calls no callback.
        easyImage.handleActivityResult(27, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://x/1")), activity, callback);
        easyImage.handleActivityResult(code, Activity.RESULT_CANCELED, null, activity, callback);
        // No data means the camera again, but nothing was written to its new file, so this is a
        // camera error.
        easyImage.handleActivityResult(code, Activity.RESULT_OK, null, activity, callback);
        // A gallery uri pointing to a file that does not exist is a gallery error.
        easyImage.handleActivityResult(code, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("/no/such.jpg"))), activity, callback);

        assertEquals(List.of("picked CAMERA", "canceled", "error CAMERA", "error GALLERY"), calls);
    }
}
