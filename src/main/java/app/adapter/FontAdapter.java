/*
 * Binds a list of font file names to rows that each show "Aa" in their font. Row 0 uses a bundled
 * asset font; other rows ask DisplayActivity whether the file is downloaded, loading it from the
 * font directory if so and otherwise showing a badge and a placeholder font. Taps go to
 * FontClickListener with kind 0 to select or 1 to download. FontClickListener sets pendingIndex
 * when a download starts, so the refresh after it finishes can auto-tap that row once.
 */
package app.adapter;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.main.all.DisplayActivity;

import java.util.List;

import app.display.listeners.EditorCallbacks;
import storage.FileUtils;

public final class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List fonts;
    public int selectedIndex;
    public EditorCallbacks fontSelector;
    /**
     * -1 means no row waits for an auto-tap; DownloadCallback.onError and the bind below both
     * reset it.
     */
    public int pendingIndex;

    @Override
    public final int getItemCount() {
        return fonts.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        FontViewHolder fontViewHolder = (FontViewHolder)holder;
        // A failure here leaves the row as it was and skips the rest of the binding.
        try {
            fontViewHolder.label.setText("Aa");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        int selected;
        ImageView badgeView = fontViewHolder.badge;
        TextView textView = fontViewHolder.label;
        try {
            // Row 0 does not read its entry in fonts.
            if (pos == 0) {
                badgeView.setVisibility(View.GONE);
                textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/f14.otf"));
                textView.setOnClickListener(new RowClickListener(this,pos,2));
            } else {
                String fontName = (String)fonts.get(pos);
                if (((DisplayActivity) context).isFontDownloaded(fontName) ) {

                        textView.setTextColor(Color.parseColor("#202020"));
                        badgeView.setVisibility(View.GONE);
                        try {
                            // This path must match where FontClickListener saves downloads: the
                            // font directory plus "/" and the name.
                            textView.setTypeface(Typeface.createFromFile(FileUtils.getFontDirectory() + "/" + fontName));
                        }catch (Exception e){
                            Toast.makeText(context,"Font Not Found",Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                        textView.setOnClickListener(new FontClickListener(this,pos,fontName,0));
                        // Example: tapping undownloaded row 5 sets pendingIndex to 5; after the
                        // download the refresh binds row 5 as downloaded, posts a click that
                        // selects it through kind 0, and clears pendingIndex so later binds do not
                        // tap again.
                        if(pendingIndex==pos){
                            textView.post(new ClickViewRunnable(this, fontViewHolder));
                            pendingIndex=-1;
                        }
                    }else {

                        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/font.ttf"));
                        textView.setTextColor(Color.parseColor("#202020"));
                        badgeView.setVisibility(View.VISIBLE);
                        textView.setOnClickListener(new FontClickListener(this,pos,fontName,1));

                    }

            }
            selected = selectedIndex;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        View containerView = fontViewHolder.container;
        try {
            // The early return keeps the highlight; other rows fall through to clear the
            // background.
            if (selected == pos) {
                containerView.setBackgroundResource(2131230927);
                return;
            }

            // 0 is a fully transparent color, erasing a highlight left on a recycled row.
            containerView.setBackgroundColor(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558581, parent, false);
        FontViewHolder fontViewHolder = new FontViewHolder(view);
        fontViewHolder.label = (TextView) view.findViewById(2131362179);
        fontViewHolder.badge = (ImageView) view.findViewById(2131362305);
        fontViewHolder.container = (FrameLayout) view.findViewById(2131362165);
        return fontViewHolder;
    }

}
