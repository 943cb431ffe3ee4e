/*
 * Robolectric tests of the photo grid screen. Each test builds Gallery35228 through its full
 * lifecycle, then checks one path: the thumbnails load and open the tapped photo, the long-press
 * menu sets the wallpaper, or ImageUtils shrinks a large photo. Helpers awaitImages and thumbnail
 * are static so that PhotoScreenTest can reuse awaitImages for its own photo view.
 */
package finance.adfallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /** Runs the main looper until the image loader has set an image on every view. */
    static void awaitImages(ImageView... views) throws InterruptedException {
        // Polls up to 500 times with 10 ms sleeps, about five seconds, and then returns without
        // failing, so the caller's assertNotNull reports a timeout. Each idle runs whatever has
        // been posted to the paused main looper, so images handed back from another thread take
        // effect.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean all = true;
            for (ImageView view : views) {
                // The &= keeps all false once any one view still has no drawable.
                all &= view.getDrawable() != null;
            }
            if (all) {
                return;
            }
            Thread.sleep(10);
        }
    }

    static ImageView thumbnail(GridView grid, int position) {
        return (ImageView) grid.getChildAt(position).findViewById(R.id.thumbnail);
    }

    @Test
    public void showsEveryThumbnailAndOpensTheTappedPhoto() throws Exception {
        Gallery35228 gallery = Robolectric.buildActivity(Gallery35228.class).setup().get();
        GridView grid = (GridView) gallery.findViewById(R.id.gallery_grid);
        // The expected item count comes from the resource array of photo files, so the test
        // follows that array as it grows or shrinks.
        int count = gallery.getResources().getStringArray(R.array.Gallery35228_photo_index_files).length;
        assertEquals(count, grid.getChildCount());
        ImageView[] thumbnails = new ImageView[count];
        for (int i = 0; i < count; i++) {
            thumbnails[i] = thumbnail(grid, i);
        }
        awaitImages(thumbnails);
        for (ImageView view : thumbnails) {
            assertNotNull(view.getDrawable());
            assertEquals(gallery.thumbnailSize, view.getLayoutParams().width);
        }

        // Clicks position 2 with id 2. The -1 default makes the assertion fail if the
        // index_position extra is missing.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Gallery35228_Content.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("index_position", -1));
    }

    @Test
    public void setsTheLongPressedPhotoAsWallpaperAndToastsOnlyForItsRequest() {
        Gallery35228 gallery = Robolectric.buildActivity(Gallery35228.class).setup().get();
        GridView grid = (GridView) gallery.findViewById(R.id.gallery_grid);
        // Opens the context menu for the second thumbnail. Item 0 of the resulting dialog is
        // expected to set that photo as the system wallpaper.
        grid.showContextMenuForChild(grid.getChildAt(1));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertNotNull(shadowOf(WallpaperManager.getInstance(gallery)).getBitmap(WallpaperManager.FLAG_SYSTEM));

        // The first change broadcast must give exactly one toast with the success text. The second
        // must add none, so the toast answers only the request made here.
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(gallery.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());

        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void decodesAPhotoLargerThanItsLimitSampledDown() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 3000 x 2000 PNG is expected back as 750 x 500, a quarter of each side, so the decode
        // is expected to subsample by 4.
        Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Bitmap decoded = ImageUtils.decodeSampledBitmap(new ByteArrayInputStream(png.toByteArray()));
        assertEquals(750, decoded.getWidth());
        assertEquals(500, decoded.getHeight());
    }
}
