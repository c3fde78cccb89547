package widget;

import android.view.View;
import android.widget.AdapterView;

import com.main.SaveActivity;

/**
 * The category spinner of the save screen: remembers the chosen category for the template upload.
 */
public final class CategorySelectedListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final SaveActivity activity;

    public CategorySelectedListener(int kind, SaveActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.pendingCategory = (String) activity.categoryList.get(position);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // the last chosen category stays
    }
}
