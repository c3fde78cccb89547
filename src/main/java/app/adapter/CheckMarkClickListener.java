/*
 * Handles taps on a row's check mark for six adapter types, choosing the action by the kind code
 * given at construction. Kinds 0 and 1 open the multi-color editor panel of the hosting
 * DisplayActivity. Kinds 2 and 3 call the adapter listener's onClear. Kind 4 and the default open
 * the gradient editor.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.main.all.DisplayActivity;


public final class CheckMarkClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    /**
     * Must match the adapter's class, because each case casts adapter to one type and a mismatch
     * throws ClassCastException on click; any value above 4 takes the default branch.
     */
    public final int kind;

    public CheckMarkClickListener(RecyclerView.Adapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // The activity is reached through the color tab pager's context, which must be a
                // DisplayActivity for the casts below.
                ColorTabPagerAdapter tabsAdapter = ((MultiColorAdapter) adapter).callback.panel;
                ((DisplayActivity) tabsAdapter.context).showPanel(((DisplayActivity) tabsAdapter.context).multiColorEditorPanel);
                ((DisplayActivity) tabsAdapter.context).setupMultiColorPicker(((DisplayActivity) tabsAdapter.context).multiColorCard1, 1);
                return;
            }
            case 1: {
                ColorTabPagerAdapter tabsAdapter = (ColorTabPagerAdapter) ((RecentMultiColorAdapter) adapter).listener.source;
                ((DisplayActivity) tabsAdapter.context).showPanel(((DisplayActivity) tabsAdapter.context).multiColorEditorPanel);
                ((DisplayActivity) tabsAdapter.context).setupMultiColorPicker(((DisplayActivity) tabsAdapter.context).multiColorCard1, 1);
                return;
            }
            case 2:
                ((PaletteAdapter) adapter).listener.onClear();
                return;
            case 3:
                ((SolidColorAdapter) adapter).listener.onClear();
                return;
            case 4: {
                DisplayActivity colorEditorView = ((GradientAdapter) adapter).callbacks.activity;
                colorEditorView.showPanel(colorEditorView.gradientEditorPanel);
                colorEditorView.setupGradientPicker();
                return;
            }
            default: {
                DisplayActivity activity = (DisplayActivity) ((RecentGradientAdapter) adapter).listener.owner;
                activity.showPanel(activity.gradientEditorPanel);
                activity.setupGradientPicker();
                return;
            }
        }
    }
}
