package listeners;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import com.fendano.TextStickerDemo.TextDemoActivity;

/**
 * A tap in the text sticker screen's font grid (kind 1): the preview takes that font.
 */
public class ItemClickListener implements AdapterView.OnItemClickListener {
    public final TextDemoActivity activity;
    public final int kind;

    public ItemClickListener(TextDemoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextDemoActivity.previewText.setTypeface((Typeface) activity.fontList.get(position));
    }
}
