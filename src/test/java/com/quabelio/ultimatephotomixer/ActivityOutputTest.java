/*
 * Tests ActivityOutput, which shows and shares the picture that Constant holds. setUp writes a
 * blue 40x40 file as Constant's file; open can grant the storage write permission before building
 * the screen; sent follows a share intent's provider Uri back to the file under external storage
 * and decodes it. The cases cover the chooser and the per-package shares, the fallback that writes
 * a bitmap out as PNG before sharing it, a launcher check before one package is sent to, and the
 * permission request with its denial dialog.
 */
package com.quabelio.ultimatephotomixer;

import static com.quabelio.ultimatephotomixer.Screens.png;
import static com.quabelio.ultimatephotomixer.Screens.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;

import com.quabelio.ultimatephotomixer.util.Constant;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityOutputTest {
    /**
     * Granted only when open is asked to, so the denial case must request it.
     */
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private File saved;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps its roots from the first test, whose storage folder was another one
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // getDeclaredField throws NoSuchFieldException when the library has no field of this name,
        // which would fail every case in setUp.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        saved = png(new File(Environment.getExternalStorageDirectory(), "UltimatePhotoMixer"), Color.BLUE, 40, 40);
        Constant.getInstance().file = saved;
        // With the file set and the bitmap null, each case takes the file path unless it changes
        // these.
        Constant.getInstance().bitmap = null;
    }

    private ActivityOutput open(boolean permitted) {
        if (permitted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        }
        return Robolectric.buildActivity(ActivityOutput.class).setup().get();
    }

    /** The picture a share hands on: the file its provider Uri names under external storage. */
    private static Bitmap sent(Intent share) throws Exception {
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.quabelio.ultimatephotomixer.provider", uri.getAuthority());
        assertEquals("external_files", uri.getPathSegments().get(0));
        // The first path segment is the provider's root name, and stripping "/external_files/"
        // leaves a path relative to external storage: "/external_files/UltimatePhotoMixer/x.png"
        // becomes "UltimatePhotoMixer/x.png".
        File file = new File(Environment.getExternalStorageDirectory(), uri.getPath().substring("/external_files/".length()));
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void sharesTheSavedFileThroughTheChooserWhatsAppAndFacebook() throws Exception {
        ActivityOutput output = open(true);
        assertEquals("Saved", output.TvTitle.getText().toString());
        // the screen draws its own header, so it has no action bar above it
        assertNull(output.getSupportActionBar());

        tap(output.findViewById(R.id.Slshare));
        // Share uses startActivityForResult with a chooser that wraps the actual send intent in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(output).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Color.BLUE, sent(share).getPixel(20, 20));

        tap(output.findViewById(R.id.Slwhtsup));
        // These buttons start the send intent directly, aimed at a single package.
        Intent whatsApp = shadowOf(output).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals(Color.BLUE, sent(whatsApp).getPixel(20, 20));
        tap(output.findViewById(R.id.Slfb));
        assertEquals("com.facebook.katana", shadowOf(output).getNextStartedActivity().getPackage());
    }

    @Test
    public void withoutAFileShowsTheBitmapAndSharesItAsAWrittenPng() throws Exception {
        Bitmap blend = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        blend.eraseColor(Color.GREEN);
        Constant.getInstance().file = null;
        Constant.getInstance().bitmap = blend;
        ActivityOutput output = open(true);
        // assertSame proves the very bitmap object is shown, not a copy decoded from disk.
        assertSame(blend, ((BitmapDrawable) output.Imgoutput.getDrawable()).getBitmap());

        // a file where the share folder should be: nothing is written, so nothing is sent
        File blocked = new File(Environment.getExternalStorageDirectory(), "Share Images");
        // createNewFile returns true only if nothing was there, so the folder path is known to
        // hold a plain file.
        assertTrue(blocked.createNewFile());
        tap(output.findViewById(R.id.Slshare));
        assertNull(shadowOf(output).getNextStartedActivityForResult());
        assertTrue(blocked.delete());

        // With the blocker deleted, the same tap can create the folder and write the PNG.
        tap(output.findViewById(R.id.Slshare));
        Intent chooser = shadowOf(output).getNextStartedActivityForResult().intent;
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(uri.getPath().contains("Share Images/sent/tempImg"));
        Bitmap written = sent(share);
        // The written PNG is as wide as the laid-out Imgoutput, not the 40x40 bitmap, so the view
        // is what gets drawn.
        assertEquals(output.Imgoutput.getWidth(), written.getWidth());
        assertEquals(Color.GREEN, written.getPixel(written.getWidth() / 2, written.getHeight() / 2));
    }

    @Test
    public void instagramSendsOnlyWhenInstalled() {
        ActivityOutput output = open(true);
        tap(output.findViewById(R.id.Slinsta));
        assertNull(shadowOf(output).getNextStartedActivity());
        // Without a launcher entry for the package nothing starts, and only a toast is shown.
        assertEquals("Instagram not installed", ShadowToast.getTextOfLatestToast());

        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.instagram.android";
        launcher.activityInfo.name = "com.instagram.android.Main";
        // The second tap finds this registered launcher activity and sends the picture to the
        // package.
        shadowOf(output.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.instagram.android"), launcher);
        tap(output.findViewById(R.id.Slinsta));
        Intent sent = shadowOf(output).getNextStartedActivity();
        assertEquals("com.instagram.android", sent.getPackage());
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void withoutStoragePermissionAsksAndADenialShowsTheDialog() {
        ActivityOutput output = open(false);
        tap(output.findViewById(R.id.Slwhtsup));
        // Robolectric records the permission request as a started activity with this action; it
        // goes out under request code 1.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(output).getNextStartedActivity().getAction());
        assertArrayEquals(new String[]{WRITE}, shadowOf(output).getLastRequestedPermission().requestedPermissions);
        assertEquals(1, shadowOf(output).getLastRequestedPermission().requestCode);

        // Results are fed in directly: a grant shows no dialog, and a denial shows the titled
        // alert.
        output.onRequestPermissionsResult(1, new String[]{WRITE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        output.onRequestPermissionsResult(1, new String[]{WRITE}, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Permission alert", shadowOf(dialog).getTitle().toString());
    }
}
