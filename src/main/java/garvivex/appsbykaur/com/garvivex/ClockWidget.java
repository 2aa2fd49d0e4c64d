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
}
