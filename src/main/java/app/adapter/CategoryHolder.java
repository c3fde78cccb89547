/*
 * Row holder for a template category; the adapter fills its title, button and nested-list fields
 * after constructing it.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


public final class CategoryHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView moreButton;
    public RecyclerView itemList;

    public CategoryHolder(View view) {
        super(view);
    }
}
