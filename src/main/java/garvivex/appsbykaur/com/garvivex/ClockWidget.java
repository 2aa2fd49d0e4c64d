package garvivex.appsbykaur.com.garvivex;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

/**
 * The clock AppWidget: a clock over the image chosen in
 * {@link ClockWidgetConfigureActivity ClockWidgetConfigureActivity}.
 */
public class ClockWidget extends AppWidgetProvider {

    // Build the widget views with the image saved for that widget ID
    static RemoteViews getWidgetRemoteViews(Context context, int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.clock_widget);
        views.setImageViewResource(R.id.imageViewBg,
                ClockWidgetConfigureActivity.loadPref(context, appWidgetId));
        return views;
    }

    // Hand the views to the widget manager for that widget ID
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId, RemoteViews views) {
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    //Draw each widget with its own saved image
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId,
                    getWidgetRemoteViews(context, appWidgetId));
        }
    }

    //Drop the saved image of each removed widget
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            ClockWidgetConfigureActivity.deletePref(context, appWidgetId);
        }
    }
}
