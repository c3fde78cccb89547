/*
 * Backs a RecyclerView of apps. onCreateViewHolder inflates item_all_apps into an AppHolder, which
 * looks up its icon and name views once. onBindViewHolder then fills those views from the app at
 * the position in apps.
 */
package allapps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.glide.AdClickHandler;

import com.belrovio.network.pojo.AllAppsPojo;
import com.bumptech.glide.Glide;
import com.main.R;

import java.util.List;

/**
 * The "more apps" list: icon and name of each app; a tap opens its store page (AdClickHandler).
 */
public final class AllAppsAdapter extends RecyclerView.Adapter<AllAppsAdapter.AppHolder> {
    public final Context context;
    /**
     * The item count follows this list's size, so later changes to it show only after a notify
     * call.
     */
    public final List<AllAppsPojo> apps;

    public AllAppsAdapter(Context context, List<AllAppsPojo> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new AppHolder(LayoutInflater.from(context).inflate(R.layout.item_all_apps, parent, false));
    }

    @Override
    public void onBindViewHolder(AppHolder holder, int position) {
        AllAppsPojo pojo = apps.get(position);
        holder.name.setText(pojo.getName());
        // Loads the square icon variant, where the pager adapter uses getIcon.
        Glide.with(context).load(pojo.getSquareIcon()).into(holder.icon);
        // The adapter itself, not the context, goes to the handler. The listener is replaced on
        // every bind, so a recycled row opens its current app.
        holder.itemView.setOnClickListener(new AdClickHandler(this, 2, pojo));
    }

    public static final class AppHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public AppHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.app_icon);
            name = itemView.findViewById(R.id.app_name);
        }
    }
}
