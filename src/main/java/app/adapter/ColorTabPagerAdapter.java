/*
 * Builds the two pages of a color picker pager: page 0 offers single colors, page 1 offers
 * multi-color presets. Each page inflates its layout, stores its views in this adapter's fields,
 * reads a JSON list of recent colors from preferences, and shows or hides the recent row depending
 * on whether that JSON is empty. Recent rows get adapters tied to a ColorSelectionHandler, which
 * reads context and paletteView back from this adapter, while preset rows get a
 * ColorPanelController. View fields stay null until the page that owns them is instantiated, so
 * populateRecentColors and populateMultiColors need their page built first.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.main.all.DisplayActivity;
import com.ralvivik.ConfigRes;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;

import androidx.viewpager.widget.PagerAdapter;
import prefs.PrefsHelper;

// Pager adapter with a single color tab and a multi color tab
public final class ColorTabPagerAdapter extends PagerAdapter {
    /**
     * Handed in as a DisplayActivity; ColorSelectionHandler casts it back to that type, so the
     * cast holds for every instance built by the constructor.
     */
    public final Context context;

    // Tracking collections for the "Recently Used" colors
    public final ArrayList recentColors = new ArrayList(); // Stores Integer values
    /**
     * Filled from savedMultiColors only while empty, so rebuilding the page adds no duplicates.
     */
    public final ArrayList recentMultiColors = new ArrayList(); // Stores Strings
    /**
     * Replaced by the parsed JSON each time page 0 is built; its elements are read as Strings and
     * are what the recent single-color row actually displays.
     */
    public ArrayList savedColors = new ArrayList(); // Parsed from preferences
    /**
     * Same as savedColors but for page 1; the recent multi-color adapter shows this list directly.
     */
    public ArrayList savedMultiColors = new ArrayList();  // Parsed from preferences

    // UI Components
    public int customColor;
    /**
     * Null until page 0 is built; ColorSelectionHandler.onColorSelected clears its adapter's selection.
     */
    public RecyclerView paletteView;
    public View recentMultiDivider;
    public View recentColorsDivider;
    public RecyclerView recentColorsView;
    public LinearLayout recentMultiContainer;
    public LinearLayout recentColorsContainer;
    public RecyclerView recentMultiView;
    public RecyclerView multiColorsView;

    public ColorTabPagerAdapter(DisplayActivity parent) {
        this.context = parent;
    }

    @Override
    public final int getCount() {
        // Must match the cases handled in instantiateItem, where any other position throws.
        return 2;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int pageIndex, Object object) {
        // Removing the page object works because instantiateItem returns the inflated view itself
        // as the page key.
        viewGroup.removeView((View)object);
    }

    @Override
    public final CharSequence getPageTitle(int pageIndex) {
        // Returned for any index other than 0 or 1.
        String title = "default";
        switch(pageIndex) {
            case 0:
                title = "SINGLE";
                break;
            case 1:
                title = "MULTIPLE";
        }
        return title;
    }

    @Override
    public final boolean isViewFromObject(View anyView, Object objectReturnedByInstantiateItem) {
        return (objectReturnedByInstantiateItem == anyView);
    }

    @Override
    public final View instantiateItem(ViewGroup parentView, int position) {
        View resultView;
        switch (position) {
            case 0:
                // VIEW SETUP: Single Color Tab
                resultView = LayoutInflater.from(parentView.getContext()).inflate(2131558575, parentView, false);
                recentColorsView = (RecyclerView) resultView.findViewById(2131362624);
                paletteView = resultView.findViewById(2131362617);
                recentColorsContainer = (LinearLayout) resultView.findViewById(2131362428);
                recentColorsDivider = resultView.findViewById(2131362940);

                // Orientation 0 is horizontal, so recent colors and presets scroll sideways.
                recentColorsView.setLayoutManager(new LinearLayoutManager(context, 0, false));
                paletteView.setLayoutManager(new LinearLayoutManager(context, 0, false));

                Gson gson = new Gson();
                // An empty default means nothing has been saved yet, which hides the recent row
                // below.
                String json = PrefsHelper.getString("RECENT_COLOR_TABC", "");
                Type listType = new StringListToken().getType();

                if (!json.isEmpty()) {
                    // Load recent colors from SharedPreferences
                    savedColors = (ArrayList) gson.fromJson(json, listType);
                    recentColorsContainer.setVisibility(View.VISIBLE);
                    recentColorsDivider.setVisibility(View.VISIBLE);

                    // Filled only while empty so a rebuilt page 0 adds no duplicates; with three
                    // saved colors, building the page twice still leaves three entries.
                    if (recentColors.size() <= 0) {
                        for (int j = 0; j < savedColors.size(); ++j) {
                            // Each saved String must hold a decimal int, so "-65536" becomes
                            // -65536; a non-numeric entry throws NumberFormatException out of
                            // instantiateItem.
                            recentColors.add(Integer.parseInt((String) savedColors.get(j)));
                        }
                    }
                    // Needs savedColors assigned first; the adapter shows that list, not
                    // recentColors.
                    populateRecentColors(); // Bind adapter to the recent colors list
                } else {
                    recentColorsContainer.setVisibility(View.GONE);
                    recentColorsDivider.setVisibility(View.GONE);
                }

                // Adapter for the preset single colors
                paletteView.setAdapter(new PaletteAdapter(context, new ColorPanelController(this, gson)));
                break;

            case 1:
                // VIEW SETUP: Multi-Color Tab
                resultView = LayoutInflater.from(parentView.getContext()).inflate(2131558579, parentView, false);
                multiColorsView = (RecyclerView) resultView.findViewById(2131362631);
                recentMultiView = (RecyclerView) resultView.findViewById(2131362625);
                recentMultiContainer = (LinearLayout) resultView.findViewById(2131362430);
                recentMultiDivider = resultView.findViewById(2131362943);

                multiColorsView.setLayoutManager(new LinearLayoutManager(context, 0, false));
                recentMultiView.setLayoutManager(new LinearLayoutManager(context, 0, false));

                Gson gsonMulti = new Gson();
                String multiJson = PrefsHelper.getString("RECENT_MULTI_COLOR", "");
                Type typeMulti = new StringListTokenD().getType();

                if (!multiJson.isEmpty()) {
                    // Mirrors page 0 with the multi-color key, but entries are kept as Strings
                    // rather than parsed to ints.
                    savedMultiColors = (ArrayList) gsonMulti.fromJson(multiJson, typeMulti);
                    recentMultiContainer.setVisibility(View.VISIBLE);
                    recentMultiDivider.setVisibility(View.VISIBLE);

                    // Same empty-only guard as recentColors, so rebuilding page 1 does not append
                    // the saved list again.
                    if (recentMultiColors.size() <= 0) {
                        for (int j = 0; j < savedMultiColors.size(); ++j) {
                            recentMultiColors.add((String)savedMultiColors.get(j));
                        }
                    }
                    populateMultiColors();
                } else {
                    recentMultiContainer.setVisibility(View.GONE);
                    recentMultiDivider.setVisibility(View.GONE);
                }

                // Adapter for the preset multi colors
                MultiColorAdapter adapter = new MultiColorAdapter();
                // -1 leaves every preset unhighlighted until one is tapped.
                adapter.selectedPosition = -1;
                ArrayList colorData = new ArrayList();
                // The adapter holds this same list object, so the presets added below appear in it
                // without a second assignment.
                adapter.items = colorData;
                adapter.context = context;
                adapter.callback = new ColorPanelController(this, gsonMulti);

                // Fetch global multi-color presets from configuration
                ConfigRes config = new Gson().fromJson(PrefsHelper.getString("KEY_ALL_APPS", ""), ConfigRes.class);
                colorData.addAll(config.getFontmulticolor());
                // Reversed so the last configured preset comes first: [A, B, C] is shown as C, B,
                // A.
                Collections.reverse(colorData);

                (adapter.stripParams = new LinearLayout.LayoutParams(0, -1)).weight = 1.0f;
                multiColorsView.setAdapter(adapter);
                break;

            default:
                throw new IllegalArgumentException("I don't know how to set up tab" + position);
        }
        // The returned view doubles as the page key checked by isViewFromObject and removed by
        // destroyItem.
        parentView.addView(resultView);
        return resultView;
    }

    /**
     * Shows the recent single colors.
     */
    public final void populateRecentColors() {
        // Uses recentColorsView, which is set only when page 0 is instantiated; each call wires
        // taps to a new ColorSelectionHandler.
        SolidColorAdapter singleColorAdapter = new SolidColorAdapter(this.savedColors, new ColorSelectionHandler(this));
        this.recentColorsView.setAdapter(singleColorAdapter);
    }

    /**
     * Shows the recent multi colors.
     */
    public final void populateMultiColors() {
        // Needs recentMultiView, which is set only when page 1 is instantiated.
        RecyclerView view = this.recentMultiView;
        ArrayList colors = this.savedMultiColors;
        ColorSelectionHandler handler = new ColorSelectionHandler(this);
        RecentMultiColorAdapter colorAdapter = new RecentMultiColorAdapter();

        // -1 starts with no recent multi-color highlighted.
        colorAdapter.selectedPosition = -1;
        colorAdapter.context = context;
        colorAdapter.listener = handler;
        colorAdapter.colors = colors;
        (colorAdapter.stripParams = new LinearLayout.LayoutParams(0, -1)).weight = 1.0f;
        view.setAdapter(colorAdapter);
    }
}
