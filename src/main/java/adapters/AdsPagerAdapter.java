/*
 * Feeds a looping pager: the library asks inflateView for an empty item_ads_pager page, then
 * bindView fills it from itemList, the list handed to the constructor.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.glide.AdClickHandler;
import com.MyAdActivity;
import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.belrovio.network.pojo.AllAppsPojo;
import com.bumptech.glide.Glide;
import com.main.R;

import java.util.ArrayList;

/** The home's pager of the config's apps: icon, name and text; a tap opens the app's store page. */
public final class AdsPagerAdapter extends LoopingPagerAdapter<AllAppsPojo> {
    public AdsPagerAdapter(MyAdActivity context, ArrayList<AllAppsPojo> ads) {
        // true is the library's looping flag, so paging wraps around past the last app.
        super(context, ads, true);
    }

    @Override
    protected View inflateView(int viewType, ViewGroup container, int listPosition) {
        return LayoutInflater.from(context).inflate(R.layout.item_ads_pager, container, false);
    }

    @Override
    protected void bindView(View convertView, int listPosition, int viewType) {
        // listPosition indexes the app list itself, so no wrap-around arithmetic is needed here.
        AllAppsPojo app = itemList.get(listPosition);
        ((TextView) convertView.findViewById(R.id.app_name)).setText(app.getName());
        ((TextView) convertView.findViewById(R.id.app_desc)).setText(app.getShortDesc());
        Glide.with(context).load(app.getIcon()).into((ImageView) convertView.findViewById(R.id.app_icon));
        // A new handler on each bind ties the tap to this page's app.
        convertView.setOnClickListener(new AdClickHandler(context, 3, app));
    }
}
