/*
 * Checks the clock widget flow under Robolectric, with a shadow AppWidgetManager acting as the
 * host that hands out widget IDs and keeps the views each widget was last given. Tests open the
 * configuration screen for a widget ID, tap grid items, and read back both the saved preference
 * and the image the host now shows. Update and delete are reached through the broadcasts the
 * platform sends, so ClockWidget's onUpdate and onDeleted run as they would on a device.
 */
package garvivex.appsbykaur.com.garvivex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The jobs of shared/JOBS.md, run as the widget host runs them. */
@RunWith(RobolectricTestRunner.class)
public class ClockWidgetTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The shadow records each updateAppWidget call, so shownImage reads whatever views ClockWidget
     * last handed over.
     */
    private final ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(context));

    /**
     * Shared with Launcher; setup() runs create, start and resume, so the returned screen is ready
     * for clicks.
     */
    static ClockWidgetConfigureActivity configure(int appWidgetId) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        return Robolectric.buildActivity(ClockWidgetConfigureActivity.class, intent).setup().get();
    }

    // The resource that an image view was drawn from
    private static int imageOf(View view) {
        // Compares resource IDs rather than bitmaps; getCreatedFromResId gives the ID the drawable
        // was loaded from.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private int shownImage(int appWidgetId) {
        return imageOf(host.getViewFor(appWidgetId).findViewById(R.id.imageViewBg));
    }

    @Test
    public void tappingAThumbnailPlacesTheWidgetWithItsFullSizeImage() {
        int id = host.createWidget(ClockWidget.class, R.layout.clock_widget);
        ClockWidgetConfigureActivity screen = configure(id);
        GridView grid = screen.findViewById(R.id.gridViewImages);
        assertEquals(18, grid.getCount());
        assertEquals(R.drawable.khanda5smallicon, imageOf(grid.getAdapter().getView(4, null, grid)));

        // Position 4 is the fifth item, and the id argument 4 matches ImageAdapter.getItemId,
        // which returns the position; the grid shows the small khanda5smallicon while the widget
        // should get the full-size khanda5.
        grid.performItemClick(null, 4, 4);

        assertEquals(R.drawable.khanda5, ClockWidgetConfigureActivity.loadPref(context, id));
        assertEquals(R.drawable.khanda5, shownImage(id));
        ShadowActivity result = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertEquals(id, result.getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void leavingWithoutAWidgetOrATapCancelsAndSavesNothing() {
        // Built with no intent, so there is no widget ID extra and the screen is expected to
        // finish at once with a cancel result.
        Activity noWidget = Robolectric.buildActivity(ClockWidgetConfigureActivity.class).setup().get();
        assertTrue(noWidget.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(noWidget).getResultCode());

        int id = host.createWidget(ClockWidget.class, R.layout.clock_widget);
        ClockWidgetConfigureActivity screen = configure(id);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        // An empty preference file shows that neither way out wrote anything.
        assertTrue(context.getSharedPreferences("garvivex.appsbykaur.com.garvivex.ClockWidget",
                Context.MODE_PRIVATE)
                .getAll().isEmpty());
    }

    @Test
    public void gridPositionsOutsideTheThumbnailsFallBackToTheFirstImage() {
        // ID 1 is never registered with the host; only bgSelect is called, which maps grid
        // positions to images.
        ClockWidgetConfigureActivity screen = configure(1);
        // With 18 thumbnails, 17 is the last valid position; 18 and -1 lie just outside and expect
        // the first image.
        assertEquals(R.drawable.khanda18, screen.bgSelect(17));
        assertEquals(R.drawable.khanda1, screen.bgSelect(18));
        assertEquals(R.drawable.khanda1, screen.bgSelect(-1));
    }

    @Test
    public void anUpdateDrawsEachWidgetWithItsOwnImage() {
        int[] ids = host.createWidgets(ClockWidget.class, R.layout.clock_widget, 2);
        ClockWidgetConfigureActivity.savePref(context, ids[0], R.drawable.khanda7);

        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
        // The broadcast is queued on the main looper; idling it runs onUpdate before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.drawable.khanda7, shownImage(ids[0]));
        // ids[1] was never saved, so loadPref's default, khanda1, is expected.
        assertEquals(R.drawable.khanda1, shownImage(ids[1]));
    }

    @Test
    public void removingAWidgetDropsOnlyItsImage() {
        int[] ids = host.createWidgets(ClockWidget.class, R.layout.clock_widget, 2);
        ClockWidgetConfigureActivity.savePref(context, ids[0], R.drawable.khanda3);
        ClockWidgetConfigureActivity.savePref(context, ids[1], R.drawable.khanda9);

        // AppWidgetProvider.onReceive turns a DELETED intent with a single EXTRA_APPWIDGET_ID into
        // an onDeleted call with a one-element array.
        new ClockWidget().onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, ids[0]));

        // Once removed, loadPref reports the default again, while the other widget keeps khanda9.
        assertEquals(R.drawable.khanda1, ClockWidgetConfigureActivity.loadPref(context, ids[0]));
        assertEquals(R.drawable.khanda9, ClockWidgetConfigureActivity.loadPref(context, ids[1]));
    }
}
