package listeners;

import android.view.View;
import android.widget.AdapterView;

import com.fendano.activity.NewEditActivity;

/**
 * Taps in the sand editor's horizontal lists. Mode 0: the overlay effect at that position is laid
 * over the drawing (img_frame). Mode 1: the scenery at that position becomes the background behind
 * the drawing.
 */
public class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final NewEditActivity activity;
    public final int mode;

    public ListItemClickListener(NewEditActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mode == 0) {
            activity.img_frame.setImageResource(activity.arrFilter.get(position));
        } else {
            activity.Drawingimage.setBackgroundResource(activity.bgList.get(position).getBackground());
        }
    }
}
