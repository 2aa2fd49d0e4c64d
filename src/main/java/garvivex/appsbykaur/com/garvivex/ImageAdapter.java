package garvivex.appsbykaur.com.garvivex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Adapter for the GridView of the configuration screen: one image per item, in the given order.
 */
public class ImageAdapter extends BaseAdapter {

    private final Context context;
    private final int[] images;

    public ImageAdapter(Context context, int[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    //Reuse the recycled image view if there is one, and show the image of that position
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView == null
                ? new ImageView(context) : (ImageView) convertView;
        imageView.setImageResource(images[position]);
        return imageView;
    }
}
