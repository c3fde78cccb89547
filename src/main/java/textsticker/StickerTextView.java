package textsticker;

import android.content.Context;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * The text of a TextSticker. It sizes its text uniformly to fill its box: the size set on it is
 * only an upper bound.
 */
public class StickerTextView extends AppCompatTextView {
    public StickerTextView(Context context) {
        super(context);
        setMaxLines(1);
        setIncludeFontPadding(false);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 8, 1000, 1, TypedValue.COMPLEX_UNIT_PX);
    }

    /** A new text is laid out and fitted again: the editor may have just resized the sticker's box for it. */
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        requestLayout();
    }
}
