/*
 * Observes the template LiveData that TemplateDataCallback fills. On each value it hides the
 * loader and builds a fresh TemplateCategoryAdapter holding a copy of the list, then puts that
 * adapter on the activity's RecyclerView.
 */
package observer;

import android.view.View;

import androidx.lifecycle.Observer;

import app.adapter.TemplateCategoryAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.belrovio.network.pojo.GetTemplateDataRes;
import com.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the fetched template categories on the templates screen, one row each, and hides its loader.
 */
public final class TemplateObserver implements Observer<List<GetTemplateDataRes>> {
    public final MainActivity activity;
    public final int kind;
    public final LottieAnimationView loader;

    public TemplateObserver(MainActivity activity, int kind, LottieAnimationView loader) {
        this.activity = activity;
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public void onChanged(List<GetTemplateDataRes> templates) {
        // Hidden on every delivery, including a null list, so the loader stops once any response
        // has arrived.
        loader.setVisibility(View.GONE);
        TemplateCategoryAdapter adapter = new TemplateCategoryAdapter();
        adapter.context = activity;
        // Null becomes an empty list, so a failed HTTP status shows no rows.
        adapter.templates = templates != null ? new ArrayList(templates) : new ArrayList();
        // A new adapter on each change replaces all rows at once.
        activity.recyclerView.setAdapter(adapter);
    }
}
