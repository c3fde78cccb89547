/*
 * Backs a list widget with square image cells. getView reuses or builds an ImageView, then sets
 * the entry at the position as a drawable resource, read in the way mode picks.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fendano.Model.BGModel;
import com.fendano.activity.NewEditActivity;

import java.util.ArrayList;

/**
 * Thumbnails for the sand editor's horizontal lists. Mode 1: the list holds drawable ids (the
 * overlay effects). Mode 0: it holds BGModel backgrounds, shown by their small list image.
 */
public class ImageListAdapter extends BaseAdapter {
    public final NewEditActivity activity;
    /**
     * This is a raw list. Its element type must match mode, or the cast in getView throws
     * ClassCastException.
     */
    public final ArrayList list;
    public final int mode;

    public ImageListAdapter(NewEditActivity activity, ArrayList list, int mode) {
        this.activity = activity;
        this.list = list;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell keeps its size, padding and scale type; only its image changes below.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            // This is 70dp in pixels. For example, density 2.0 gives 140 px, and the gap is 140 /
            // 14 = 10 px of padding on every side.
            int size = (int) (70 * activity.getResources().getDisplayMetrics().density);
            int gap = size / 14;
            imageView = new ImageView(activity);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            imageView.setPadding(gap, gap, gap, gap);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Any mode other than 0 takes the Integer branch.
        if (mode == 0) {
            imageView.setImageResource(((BGModel) list.get(position)).getThumbnail());
        } else {
            imageView.setImageResource((Integer) list.get(position));
        }
        return imageView;
    }
}
