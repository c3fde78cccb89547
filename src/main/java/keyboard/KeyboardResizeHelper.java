package keyboard;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Keeps a full-screen content view above the soft keyboard: whenever the visible part of the window
 * changes, the content's height is set to what the keyboard leaves free.
 */
public final class KeyboardResizeHelper {
    public View contentView;
    public FrameLayout.LayoutParams layoutParams;
    public int usableHeightPrevious;

    public final void resizeContent() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        int usableHeightNow = rect.bottom - rect.top;
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = contentView.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // the keyboard is open
                layoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                layoutParams.height = usableHeightSansKeyboard;
            }
            contentView.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
