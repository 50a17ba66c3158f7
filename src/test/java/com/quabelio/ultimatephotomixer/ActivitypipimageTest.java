/*
 * Opens Activitypipimage with a red 50x50 picture Uri and waits for Glide to fill the first child
 * of flPip. It then checks that done saves a capture as wide as flPip into Constant's file and
 * starts the output screen, and that back finishes. Constant's file is cleared first, so the
 * read-back is what this screen wrote.
 */
package com.quabelio.ultimatephotomixer;

import static com.quabelio.ultimatephotomixer.Screens.png;
import static com.quabelio.ultimatephotomixer.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.quabelio.ultimatephotomixer.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivitypipimageTest {

    @Test
    public void showsThePictureSavesItForTheOutputScreenAndBackLeaves() throws Exception {
        File picture = png(Environment.getExternalStorageDirectory(), Color.RED, 50, 50);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activitypipimage.class)
                .putExtra("imageUri", Uri.fromFile(picture).toString());
        Constant.getInstance().file = null;
        Activitypipimage pip = Robolectric.buildActivity(Activitypipimage.class, intent).setup().get();
        // The first child of flPip is the image view the picture loads into.
        ImageView shown = (ImageView) pip.flPip.getChildAt(0);
        Screens.idleUntil(() -> shown.getDrawable() != null);

        tap(pip.findViewById(R.id.imgDone));
        assertEquals(ActivityOutput.class.getName(), shadowOf(pip).getNextStartedActivity().getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(Constant.getInstance().file));
        // The saved image is a capture of the laid-out frame, hence flPip's width rather than 50,
        // while its centre still comes from the red picture.
        assertEquals(pip.flPip.getWidth(), saved.getWidth());
        assertEquals(Color.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));

        tap(pip.findViewById(R.id.Imgback));
        assertTrue(pip.isFinishing());
    }
}
