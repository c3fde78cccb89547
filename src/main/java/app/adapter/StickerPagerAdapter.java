/*
 * Builds one pager page per sticker group and reads the groups once, at construction, from the
 * KEY_ALL_APPS JSON preference. Each page is an inflated layout whose RecyclerView shows that
 * group's stickers through a new StickerAdapter. The group name serves as both the page title and
 * the folder name. Pages are added to the container and returned as their own keys, which
 * destroyItem and isViewFromObject rely on.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralvivik.ConfigRes;
import com.ralvivik.Sticker;

import prefs.PrefsHelper;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public final class StickerPagerAdapter extends PagerAdapter {
    public final List stickerGroups;
    /**
     * Points at the list of the most recently instantiated page, which the pager may create ahead
     * of the visible one.
     */
    public RecyclerView recyclerView;
    public final Context context;

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // Pages are keyed by their own view, which instantiateItem returns, so the key can be removed directly.
        viewGroup.removeView((View) obj);
    }

    @Override
    public final int getCount() {
        return this.stickerGroups.size();
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return ((Sticker) this.stickerGroups.get(i)).getName();
    }

    public StickerPagerAdapter(Context context) {
        this.context = context;
        // The stored JSON must parse into a ConfigRes, and its sticker list fixes the page count.
        this.stickerGroups = ((ConfigRes) new Gson().fromJson(PrefsHelper.getString("KEY_ALL_APPS", ""), ConfigRes.class)).getSticker();
    }

    @Override
    public final View instantiateItem(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558587, viewGroup, false);
        viewGroup.addView(inflate);
        Sticker sticker = (Sticker) this.stickerGroups.get(i);
        this.recyclerView = (RecyclerView) inflate.findViewById(2131362630);
        // Two spans with horizontal orientation give two rows that scroll sideways.
        this.recyclerView.setLayoutManager(new GridLayoutManager(context, 2, 0, false));
        List<String> stickers = sticker.getStickers();
        String name = sticker.getName();
        StickerAdapter stickerAdapter = new StickerAdapter();
        stickerAdapter.context = this.context;
        stickerAdapter.folderName = name;
        stickerAdapter.stickerNames = stickers;

        recyclerView.setAdapter(stickerAdapter);

        return inflate;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // Matches the key returned by instantiateItem, which is the page view itself.
        return obj == view;
    }
}
