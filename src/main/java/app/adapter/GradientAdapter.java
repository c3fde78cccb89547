/*
 * Lists gradient presets read from the config JSON stored under KEY_ALL_APPS, in reverse order.
 * Each preset is a comma-separated string of two or three colors drawn as a top-to-bottom gradient
 * swatch. Tapping a swatch goes to RowClickListener with kind 4, and the row at selectedIndex gets
 * a highlighted background and a visible check mark.
 */
package app.adapter;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.main.all.DisplayActivity;
import com.ralvivik.ConfigRes;

import java.util.ArrayList;
import java.util.Collections;

import app.display.listeners.ColorPanelCallbacks;
import prefs.PrefsHelper;
import storage.FileUtils;

public final class GradientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList gradients = new ArrayList<>();
    /**
     * -1 means no gradient starts highlighted.
     */
    public int selectedIndex = -1;
    public final ColorPanelCallbacks callbacks;

    public GradientAdapter(DisplayActivity context, ColorPanelCallbacks callbacks) {
        try {
            // The default f14.otf is loaded from assets and any other saved style from the font
            // directory; a failure only shows a toast, and construction continues.
            if (PrefsHelper.getString("FONT_STYLE", "f14.otf").equalsIgnoreCase("f14.otf")) {
                Typeface.createFromAsset(context.getAssets(), "fonts/".concat(PrefsHelper.getString("FONT_STYLE", "f14.otf")));
            } else {
                Typeface.createFromFile(FileUtils.getFontDirectory() + "/" + PrefsHelper.getString("FONT_STYLE", ""));
            }
        } catch (Exception e) {
            Toast.makeText(context, "Font Not Found", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        this.callbacks = callbacks;

        ConfigRes config = new Gson().fromJson(PrefsHelper.getString("KEY_ALL_APPS", ""), ConfigRes.class);
        this.gradients.addAll(config.getGradients());

        // Reversed so the last configured gradient is shown first.
        Collections.reverse(this.gradients);
    }

    @Override
    public final int getItemCount() {
        return this.gradients.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GradientViewHolder vh = (GradientViewHolder) holder;
        try {
            // Splitting "#FF0000,#0000FF" gives two stops; a string with one color throws when the
            // third index is read, and the catch below logs it and leaves the row unbound.
            String[] x = ((String) this.gradients.get(position)).split(",");
            if (x.length == 2) {
                GradientDrawable d = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(x[0]), Color.parseColor(x[1])});
                d.setCornerRadius(0.0f);
                vh.swatch.setBackgroundDrawable(d);
            } else {
                // Three colors are ordered first, third, second, so the third value is the middle
                // stop: "#FF0000,#0000FF,#00FF00" runs red, green, blue from top to bottom. Values
                // past the third are ignored.
                GradientDrawable d = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(x[0]), Color.parseColor(x[2]), Color.parseColor(x[1])});
                d.setCornerRadius(0.0f);
                vh.swatch.setBackgroundDrawable(d);
            }
            vh.check.setOnClickListener(new CheckMarkClickListener(this, 4));
            vh.swatch.setOnClickListener(new RowClickListener(this, position, 4));
            int i = this.selectedIndex;
            // The early return keeps the selected look; other rows fall through to the plain
            // background with the check hidden, which recycled rows need.
            if (i == position) {
                vh.container.setBackgroundResource(2131230927);
                vh.check.setVisibility(View.VISIBLE);
                return;
            }
            vh.container.setBackgroundResource(2131230923);
            vh.check.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
View view = LayoutInflater.from(parent.getContext()).inflate(2131558582, parent, false);        GradientViewHolder vh = new GradientViewHolder(view);
        vh.swatch = view.findViewById(2131362199);
        vh.container = (FrameLayout) view.findViewById(2131362177);
        vh.check = (ImageView) view.findViewById(2131362301);
        return vh;
    }
}
