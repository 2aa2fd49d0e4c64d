package garvivex.appsbykaur.com.garvivex;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.widget.GridView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric, as a launcher does: it places a clock widget and opens
 * the widget's configuration screen. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        int id = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
                .createWidget(ClockWidget.class, R.layout.clock_widget);
        ClockWidgetConfigureActivity screen = ClockWidgetTest.configure(id);
        GridView grid = screen.findViewById(R.id.gridViewImages);
        System.out.println(screen.getTitle() + ": configuring widget " + id + ", "
                + grid.getCount() + " images to pick from; finishing: " + screen.isFinishing());
    }
}
