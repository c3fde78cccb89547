/*
 * Feeds a font grid: each cell is a layout holding a sample TextView, set to the Typeface at its
 * position. fonts and inflater are public fields that must be set before the grid asks for its
 * count or cells.
 */
package textdemo;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.main.R;

import java.util.ArrayList;

/**
 * Cells of the text sticker screen's font grid: a sample text in each font of fonts.
 */
public class FontAdapter extends BaseAdapter {
    /**
     * A raw list; getView casts each item to Typeface.
     */
    public ArrayList fonts;
    public LayoutInflater inflater;

    public FontAdapter() {
    }

    @Override
    public int getCount() {
        return fonts.size();
    }

    @Override
    public Object getItem(int position) {
        return fonts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused and inflation happens only when there is none.
        View cell = convertView != null ? convertView : inflater.inflate(R.layout.text_demo_font_item, parent, false);
        TextView sample = cell.findViewById(R.id.td_font_sample);
        // Set on every call, because a recycled cell still shows the font of its previous
        // position.
        sample.setTypeface((Typeface) fonts.get(position));
        return cell;
    }
}
