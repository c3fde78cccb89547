/*
 * Shows one row per template category, each with its title, a more button and a horizontal strip
 * of that category's template images. getItemViewType returns 0 for every position, so each row is
 * created from the category layout, and its three fields are looked up there.
 */
package app.adapter;

import android.view.ViewGroup;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.network.pojo.GetTemplateDataRes;
import com.google.android.gms.ads.AdView;


import java.util.ArrayList;

public final class TemplateCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Elements must be GetTemplateDataRes objects, because onBindViewHolder casts each one.
     */
    public ArrayList templates;

    @Override
    public final int getItemCount() {
        return this.templates.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CategoryHolder categoryHolder = (CategoryHolder) holder;
        TextView textView = categoryHolder.titleView;
        textView.setText(((GetTemplateDataRes) this.templates.get(i)).getCategory());
        // The button's ItemClickListener uses mode 1 and carries the row position, which
        // identifies the category.
        categoryHolder.moreButton.setOnClickListener(new ItemClickListener(this, i, 1));
        // A new layout manager and a new TemplateImageAdapter are built on every bind, so a
        // recycled row rebuilds its strip for the new category.
        categoryHolder.itemList.setLayoutManager(new LinearLayoutManager(context, 0, false));
        categoryHolder.itemList.setAdapter(new TemplateImageAdapter(this.context, (GetTemplateDataRes) this.templates.get(i)));
    }

    @Override
    public final int getItemViewType(int i) {
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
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
