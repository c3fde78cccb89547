package layout;

import android.view.ViewTreeObserver;

import keyboard.KeyboardResizeHelper;

/**
 * Layout pass callback; kind 4 lets a KeyboardResizeHelper fit the content to the keyboard.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public GlobalLayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        ((KeyboardResizeHelper) target).resizeContent();
    }
}
