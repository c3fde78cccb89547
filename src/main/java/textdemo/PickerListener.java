package textdemo;

import com.fendano.TextStickerDemo.TextDemoActivity;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

/**
 * The colour picker's positive button on the text sticker screen (kind 0): the preview text takes
 * the picked colour, which replaces any gradient.
 */
public class PickerListener implements ColorEnvelopeListener {
    public final int kind;
    public final TextDemoActivity activity;

    public PickerListener(int kind, TextDemoActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
        TextDemoActivity.previewText.getPaint().setShader(null);
        TextDemoActivity.previewText.setTextColor(envelope.getColor());
    }
}
