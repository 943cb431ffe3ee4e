/*
 * Robolectric tests of the start screen and the pieces behind it. They launch the app's entry
 * activity and check every section's title and icon, then print the screen, save it as a PNG and
 * open the gallery. They also check that icons return after a stop and restart, and pin the column
 * arithmetic in landscape. Further tests cover which icon requests the loader delivers, skipping a
 * recycled view whose tag changed, and launching an unknown section.
 */
package finance.adfallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /** Waits until every row of the grid shows its icon. */
    static void awaitIcons(GridView grid) throws InterruptedException {
        // Collects the thumbnail views the grid currently holds as children, one per row, then
        // hands them to GalleryTest.awaitImages to wait on.
        ImageView[] icons = new ImageView[grid.getChildCount()];
        for (int row = 0; row < icons.length; row++) {
            icons[row] = (ImageView) grid.getChildAt(row).findViewById(R.id.dashboard_thumbnail);
        }
        GalleryTest.awaitImages(icons);
    }

    /** The start run: launches the app as Android would, prints its first screen and saves a picture of it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void launchShowsEverySectionWithItsIconAndOpensTheGallery() throws Exception {
        // The launcher is read from the package's launch intent rather than named, so the test
        // follows whichever activity the manifest declares as the entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("finance.adfallback");
        // Class.forName loads the class named in the intent's component, and asSubclass throws
        // ClassCastException if it is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.gridview);
        // Idling the main looper runs the pending layout, so the grid has its children.
        shadowOf(Looper.getMainLooper()).idle();
        String[] titles = activity.getResources().getStringArray(R.array.activity_000_titles);
        // GridView keeps children only for visible cells, so this also requires every section to
        // fit on the screen at the default size.
        assertEquals(titles.length, grid.getChildCount());
        awaitIcons(grid);

        StringBuilder screen = new StringBuilder(activity.getTitle() + " (" + launcher.getSimpleName() + ")\n");
        for (int row = 0; row < titles.length; row++) {
            View item = grid.getChildAt(row);
            assertEquals(titles[row], ((TextView) item.findViewById(R.id.dashboard_title)).getText().toString());
            assertNotNull(((ImageView) item.findViewById(R.id.dashboard_thumbnail)).getDrawable());
            screen.append("  [icon] ").append(titles[row]).append('\n');
        }
        System.out.print(screen);
        View root = activity.getWindow().getDecorView();
        // The decor view is drawn into a bitmap of its own size; the NATIVE graphics mode above
        // makes the drawing produce real pixels.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The relative path resolves against the working directory, and FileOutputStream throws
        // FileNotFoundException if the target folder is missing.
        File file = new File("target/dashboard.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());

        // Item 0 is expected to map to Gallery35228 in activity_000_classes.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(Gallery35228.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Leaving the dashboard for a section stops it and coming back restarts it. */
    @Test
    public void comingBackFromASectionShowsEveryIconAgain() throws Exception {
        ActivityController<Dashboard_000> controller = Robolectric.buildActivity(Dashboard_000.class).setup();
        GridView grid = (GridView) controller.get().findViewById(R.id.gridview);
        shadowOf(Looper.getMainLooper()).idle();
        awaitIcons(grid);
        // Runs a full stop and restart cycle, so Dashboard_000.onStop releases the adapter and
        // onRestart refreshes it before the icons are checked again.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        String[] titles = controller.get().getResources().getStringArray(R.array.activity_000_titles);
        assertEquals(titles.length, grid.getChildCount());
        for (int row = 0; row < titles.length; row++) {
            assertEquals(titles[row], ((TextView) grid.getChildAt(row).findViewById(R.id.dashboard_title)).getText().toString());
            assertNotNull(((ImageView) grid.getChildAt(row).findViewById(R.id.dashboard_thumbnail)).getDrawable());
        }
    }

    /** In landscape the cell is also capped by a third of the display's height (here 354 / 3 = 118). */
    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    public void addsAColumnOnlyWhenTheRemainderIsOverHalfACell() {
        Dashboard_000 dashboard = Robolectric.buildActivity(Dashboard_000.class).setup().get();
        GridView grid = (GridView) dashboard.findViewById(R.id.gridview);
        // 674 / 118 = 5.71: a sixth column
        grid.layout(0, 0, 680, 300);
        // The listener is called directly, so it reads the grid's new size without waiting for a
        // layout pass.
        new ColumnLayoutListener(dashboard).onGlobalLayout();
        assertEquals(6, dashboard.numColumns);
        // Both asserted cell sizes equal the grid width divided by the column count, truncated:
        // 680 / 6 = 113.3 and 631 / 5 = 126.2.
        assertEquals(113, dashboard.cellSize);
        // 625 / 118 = 5.30: five columns
        grid.layout(0, 0, 631, 300);
        new ColumnLayoutListener(dashboard).onGlobalLayout();
        assertEquals(5, dashboard.numColumns);
        assertEquals(126, dashboard.cellSize);
        // The column count must be set on the GridView itself, not only on the dashboard's field.
        assertEquals(5, grid.getNumColumns());
    }

    @Test
    public void deliversOnlyIconsInsideTheIconsArray() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        IconLoader loader = new IconLoader(new LruDrawableCache(activity), activity);
        final List<Drawable> delivered = new ArrayList<>();
        DrawableCallback callback = new DrawableCallback() {
            @Override
            public void onDrawableLoaded(Drawable drawable) {
                delivered.add(drawable);
            }
        };
        // Queues three requests: one below the array, one just past its end, and the last valid
        // index. Only the last may be delivered and cached.
        int length = activity.getResources().obtainTypedArray(R.array.activity_000_icons).length();
        for (int iconId : new int[] {-1, length, length - 1}) {
            IconRequest request = new IconRequest(loader, (byte) 0);
            request.iconId = iconId;
            request.callback = callback;
            loader.requestQueue.add(request);
        }
        // The worker runs on the test thread; idling the main looper afterwards lets any delivery
        // posted to the main thread run before the count is checked.
        loader.worker.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, delivered.size());
        assertTrue(loader.cache.contains(length - 1));
    }

    @Test
    public void aLoadedIconSkipsAViewWhoseTagChanged() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ImageView reused = new ImageView(activity);
        reused.setTag(0);
        // The target is built for tag 0 and the view is then retagged to 1, as when a recycled row
        // is rebound, so the late load must leave the view untouched.
        SoftImageTarget stale = new SoftImageTarget(reused, 0);
        reused.setTag(1);
        stale.onDrawableLoaded(new ColorDrawable(Color.RED));
        assertNull(reused.getDrawable());

        // With a matching tag the drawable is set and the tag cleared, which marks the view as no
        // longer waiting.
        new SoftImageTarget(reused, 1).onDrawableLoaded(new ColorDrawable(Color.RED));
        assertNotNull(reused.getDrawable());
        assertNull(reused.getTag());
    }

    @Test
    public void launchingAnUnknownSectionStartsNothing() {
        Activity activity = Robolectric.buildActivity(Dashboard_000.class).setup().get();
        // A name that resolves to no class must start no activity and must not throw.
        IntentLauncher.launchActivityByName(activity, "NoSuchScreen", "No such screen");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
