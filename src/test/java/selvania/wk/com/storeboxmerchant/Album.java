/*
 * Test helper that plays the system's gallery and crop screens for a Robolectric activity. It
 * answers the pick request with a small JPEG, then writes another JPEG where the crop request asks
 * for its output and answers with success.
 */
package selvania.wk.com.storeboxmerchant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

/** The system's gallery and crop screens, as TakePhoto asks them for a photo from the album. */
public final class Album {
    private Album() {
    }

    /** Answers the pick that the screen started with a small picture, then the crop it asks next with the cropped picture where it says. */
    public static void pickAndCrop(Activity screen) throws Exception {
        // Takes the next started-for-result intent off the shadow's queue; the assert fails the
        // test if it is not a pick.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = picture(new File(screen.getCacheDir(), "picked.jpg"));
        // The result carries the picture as a file URI in its data, the form the picking screen
        // reads.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The crop intent names its output file through MediaStore.EXTRA_OUTPUT; the picture is
        // written there before the answer, so the screen finds a file.
        picture(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        // The reply intent is empty because the cropped picture is already in the output file.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    private static File picture(File file) throws Exception {
        // Creates the parent folders, since the crop output path may point into a folder that does
        // not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 40x40 bitmap compressed as a JPEG at quality 90 is enough to be a readable
            // picture.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
