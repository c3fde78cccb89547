/*
 * Pages through background categories parsed from the config JSON kept in preferences, one page
 * per category, titled by the category name. Each new page hides its title, recent row and
 * divider. It then fills a two-row horizontal grid with a ThemeItemAdapter over that category's
 * image paths, and picks in that grid go to a ColorSelectionHandler wrapping this pager adapter.
 * The page root view is returned as the page key, which isViewFromObject and destroyItem rely on.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.main.all.DisplayActivity;
import com.ralvivik.Bgcategory;
import com.ralvivik.ConfigRes;

import androidx.viewpager.widget.PagerAdapter;
import prefs.PrefsHelper;

import java.util.List;

public final class CategoryPagerAdapter extends PagerAdapter {
    public final List categories;
    public final Context context;
    /**
     * These four fields are overwritten by every instantiateItem call, so they point at the views
     * of the page created last, not necessarily the page on screen.
     */
    public RecyclerView recyclerView;
    public LinearLayout recentRow;
    public View recentDivider;
    public TextView title;

    public CategoryPagerAdapter(DisplayActivity activity) {
        this.context = activity;
        String json = PrefsHelper.getString("KEY_ALL_APPS", "");

        // Parses the whole stored config with Gson but keeps only the category list; getCount is
        // its size.
        categories = ((ConfigRes) new Gson().fromJson(json, ConfigRes.class)).getBgcategory();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return obj == view;
    }

    @Override
    public int getCount() {
        return (this.categories.size());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((Bgcategory) this.categories.get(position)).getName();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        CategoryPagerAdapter categoryPagerAdapter = this;
        Bgcategory categoryModel = (Bgcategory) categoryPagerAdapter.categories.get(position);
        View root = LayoutInflater.from(container.getContext()).inflate(2131558575, container, false);

        // The pager expects instantiateItem to attach the page itself, and inflate ran with
        // attachToRoot false, so this is the only attach.
        container.addView(root);
        categoryPagerAdapter.title = (TextView) root.findViewById(2131362856);

        RecyclerView fillTheme = (RecyclerView) root.findViewById(2131362624);
        categoryPagerAdapter.recentRow = (LinearLayout) root.findViewById(2131362428);

        categoryPagerAdapter.recentDivider = root.findViewById(2131362940);
        categoryPagerAdapter.recyclerView = (RecyclerView) root.findViewById(2131362617);

        categoryPagerAdapter.title.setVisibility(View.GONE);
        categoryPagerAdapter.recentRow.setVisibility(View.GONE);
        categoryPagerAdapter.recentDivider.setVisibility(View.GONE);

        // Span count 2 with orientation 0 (horizontal) lays thumbnails out in two rows that scroll
        // sideways.
        GridLayoutManager manager = new GridLayoutManager(context, 2, 0, false);
        categoryPagerAdapter.recyclerView.setLayoutManager(manager);
        var themeItemAdapter = new ThemeItemAdapter(categoryPagerAdapter.context, categoryModel.getBgList(), new ColorSelectionHandler(categoryPagerAdapter));

        categoryPagerAdapter.recyclerView.setAdapter(themeItemAdapter);

        return root;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
