package garvivex.appsbykaur.com.garvivex;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RemoteViews;

/**
 * The configuration screen for the {@link ClockWidget ClockWidget} AppWidget.
 */
public class ClockWidgetConfigureActivity extends Activity {

    private GridView gridViewImages;
    private ImageAdapter imageAdapter;
    // Widget ID
    int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    //Click listener for GridView, call up update the widget
    AdapterView.OnItemClickListener mOnClickListener = new AdapterView.OnItemClickListener () {
        @Override
        public void onItemClick(AdapterView<?>parent, View v, int position, long id) {
           // The clicked grid position picks the full-size image, then saves it and closes the
           // screen.
           updateWidget(bgSelect(position));
        }
    };

    // Constant for preference name and prefix key
    private static final String PREFS_NAME
            = "garvivex.appsbykaur.com.garvivex.ClockWidget";
    private static final String PREF_PREFIX_KEY = "appwidget_";

    // Save the image to preference with widget id
    static void savePref(Context context, int appWidgetId, int image) {
        // MODE_PRIVATE: only this app can read these preferences.
        SharedPreferences.Editor prefs =
                context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
        // One entry per widget, keyed by prefix plus ID; widget 7 is stored under "appwidget_7".
        prefs.putInt(PREF_PREFIX_KEY + appWidgetId, image);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a loadPref right after this call already sees the new image.
        prefs.apply();
    }

    // Load image ID from preference with widget ID
    static int loadPref(Context context, int appWidgetId) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // khanda1 is returned when this widget ID has no saved entry, such as before configuration
        // finishes or after deletePref.
        return prefs.getInt(PREF_PREFIX_KEY + appWidgetId,R.drawable.khanda1);
    }

    //Delete image ID from preference with widget ID
    static void deletePref(Context context, int appWidgetId) {
        SharedPreferences.Editor prefs =
                context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
        prefs.remove(PREF_PREFIX_KEY + appWidgetId);
        prefs.apply();
    }

    //Set the activity result as canceled, so if user cancel the config, resume it as it is and no need to create the widget
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // Set the result to CANCELED.  This will cause the widget host to cancel
        // out of the widget placement if the user presses the back button.
        setResult(RESULT_CANCELED);

        //Set the view layout, content of the activity
        setContentView(R.layout.clock_widget_configure);

        // The order of these 18 thumbnails defines the grid positions that bgSelect translates, so
        // adding, removing or reordering one here needs the same change in bgSelect.
        imageAdapter = new ImageAdapter(this, new int[]{
                    R.drawable.khanda1smallicon,
                    R.drawable.khanda2smallicon,
                    R.drawable.khanda3smallicon,
                    R.drawable.khanda4smallicon,
                    R.drawable.khanda5smallicon,
                    R.drawable.khanda6smallicon,
                    R.drawable.khanda7smallicon,
                    R.drawable.khanda8smallicon,
                    R.drawable.khanda9smallicon,
                    R.drawable.khanda10smallicon,
                    R.drawable.khanda11smallicon,
                    R.drawable.khanda12smallicon,
                    R.drawable.khanda13smallicon,
                    R.drawable.khanda14smallicon,
                    R.drawable.khanda15smallicon,
                    R.drawable.khanda16smallicon,
                    R.drawable.khanda17smallicon,
                    R.drawable.khanda18smallicon});

        //Set the GridView
        gridViewImages = findViewById(R.id.gridViewImages);
        gridViewImages.setAdapter(imageAdapter);
        gridViewImages.setOnItemClickListener(mOnClickListener);

        // Find the widget ID from that Intent was created
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            mAppWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // If they gave us an intent without the widget id, just bail
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // The result is still CANCELED here, so the host drops the widget placement.
            finish();
        }

    }

    //Use the remoteview instance to update the widget and turning off the activity
    private void updateWidget(int image) {

        // The choice is saved before the widget is drawn, so the ID's stored image is already the
        // new one when the views are built.
        savePref(this, mAppWidgetId, image);

        AppWidgetManager appWidgetManager
                = AppWidgetManager.getInstance(this);

        RemoteViews views = ClockWidget.
                getWidgetRemoteViews(this, mAppWidgetId);

        ClockWidget.updateAppWidget(this,
                appWidgetManager, mAppWidgetId, views);

        // Make sure we pass back the original mAppWidgetId
        Intent resultValue = new Intent();
        // The host expects the same widget ID back with RESULT_OK to confirm placement; without it
        // the CANCELED result set in onCreate stands.
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                mAppWidgetId);
        setResult(RESULT_OK, resultValue);
        finish();
    }

    //Method to handle the drawable resource and condition for each grid element
    public int bgSelect(int n) {
        // The grid position must map to the full-size image in the same order as the thumbnails
        // passed to ImageAdapter: position 0 gives khanda1, position 4 gives khanda5, position 17
        // gives khanda18. Any position outside 0..17 falls back to khanda1.
        int propertyImageBg= R.drawable.khanda1;
        switch(n){
            case 0:
                propertyImageBg = R.drawable.khanda1;
                break;
            case 1:
                propertyImageBg = R.drawable.khanda2;
                break;
            case 2:
                propertyImageBg = R.drawable.khanda3;
                break;
            case 3:
                propertyImageBg = R.drawable.khanda4;
                break;
            case 4:
                propertyImageBg = R.drawable.khanda5;
                break;
            case 5:
                propertyImageBg = R.drawable.khanda6;
                break;
            case 6:
                propertyImageBg = R.drawable.khanda7;
                break;
            case 7:
                propertyImageBg = R.drawable.khanda8;
                break;
            case 8:
                propertyImageBg = R.drawable.khanda9;
                break;
            case 9:
                propertyImageBg = R.drawable.khanda10;
                break;
            case 10:
                propertyImageBg = R.drawable.khanda11;
                break;
            case 11:
                propertyImageBg = R.drawable.khanda12;
                break;
            case 12:
                propertyImageBg = R.drawable.khanda13;
                break;
            case 13:
                propertyImageBg = R.drawable.khanda14;
                break;
            case 14:
                propertyImageBg = R.drawable.khanda15;
                break;
            case 15:
                propertyImageBg = R.drawable.khanda16;
                break;
            case 16:
                propertyImageBg = R.drawable.khanda17;
                break;
            case 17:
                propertyImageBg = R.drawable.khanda18;
                break;
            default:
                propertyImageBg = R.drawable.khanda1;
                break;
        }
        return propertyImageBg;

    }



}
