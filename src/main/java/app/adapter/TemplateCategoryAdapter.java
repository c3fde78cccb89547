package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.network.pojo.GetTemplateDataRes;
import com.google.android.gms.ads.AdView;

import i0.E_2;
import i0.d0_2;

import java.util.ArrayList;

/**
 * One row per template category, each with its own nested image list.
 */
public final class TemplateCategoryAdapter extends E_2 {
    public Context context;
    public ArrayList templates;

    @Override
    public final int a() {
        return this.templates.size();
    }

    @Override
    public final void e(d0_2 holder, int i) {
        CategoryHolder categoryHolder = (CategoryHolder) holder;
        TextView textView = categoryHolder.titleView;
        textView.setText(((GetTemplateDataRes) this.templates.get(i)).getCategory());
        categoryHolder.moreButton.setOnClickListener(new ItemClickListener(this, i, 1));
        categoryHolder.itemList.setLayoutManager(new LinearLayoutManager(0));
        // A new TemplateImageAdapter is built on every bind, so its "@@@" lists are split again
        // each time.
        categoryHolder.itemList.setAdapter(new TemplateImageAdapter(this.context, (GetTemplateDataRes) this.templates.get(i)));
    }

    @Override
    public final int c(int i) {
        return 0;
    }

    @Override
    public final d0_2 f(RecyclerView recyclerView, int i) {
        View view;
        if (i == 0) {
            view = LayoutInflater.from(recyclerView.getContext()).inflate(2131558589, recyclerView, false);
        } else {
            view = LayoutInflater.from(this.context).inflate(2131558573, recyclerView, false);
        }
        CategoryHolder categoryHolder = new CategoryHolder(view);
        if (i == 0) {
            categoryHolder.titleView = view.findViewById(2131362854);
            categoryHolder.moreButton = view.findViewById(2131362897);
            categoryHolder.itemList = view.findViewById(2131362632);
        } else {
            AdView adView = (AdView) view.findViewById(2131361882);

        }
        return categoryHolder;
    }
}
