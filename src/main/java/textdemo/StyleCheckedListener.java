package textdemo;

import android.graphics.Typeface;
import android.widget.RadioGroup;

import com.fendano.TextStickerDemo.TextDemoActivity;

/**
 * The text sticker screen's style choice. The buttons stand in the order of Typeface's styles:
 * normal, bold, italic, bold italic; the checked one's place gives the preview's style.
 */
public class StyleCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public StyleCheckedListener() {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int style = group.indexOfChild(group.findViewById(checkedId));
        if (style < Typeface.NORMAL || style > Typeface.BOLD_ITALIC) {
            return;
        }
        TextDemoActivity.previewText.setTypeface(Typeface.create(TextDemoActivity.previewText.getTypeface(), style));
    }
}
