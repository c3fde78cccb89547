/*
 * Lists the sticker thumbnails of one folder and adds a chosen sticker bitmap to the editing
 * canvas. Thumbnails load with Glide from the KEY_AS prefix plus "sticker/", the folder and the
 * file name, and a tap goes to RowClickListener with mode 6. The static addStickerToCanvas creates
 * a StickerView2, places it on the activity's canvas, appends it to DisplayActivity.stickerList
 * and moves edit focus to it. currentSticker and selectedIndex are static, so every StickerAdapter
 * instance shares them.
 */
package app.adapter;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.main.all.DisplayActivity;

import prefs.PrefsHelper;
import sticker.StickerView2;
import util.MathUtils;

import java.util.List;

public final class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static StickerView2 currentSticker;
    /**
     * -1 highlights no row. Because the field is static, the same index is highlighted in every
     * folder's list.
     */
    public static int selectedIndex = -1;
    public Context context;
    public String folderName;
    public List stickerNames;

    @Override
    public final int getItemCount() {
        return this.stickerNames.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        StickerHolder stickerHolder = (StickerHolder) holder;
        try {
            com.bumptech.glide.Glide.with(this.context).load(PrefsHelper.getString("KEY_AS", "") + "sticker/" + this.folderName + "/" + ((String) this.stickerNames.get(i))).into(stickerHolder.thumbnail);
            stickerHolder.container.setOnClickListener(new RowClickListener(this, i, 6));
            if (selectedIndex == i) {
                stickerHolder.container.setBackgroundResource(2131230927);
            } else {
                // A recycled row must lose any highlight it showed for an earlier position.
                stickerHolder.container.setBackgroundColor(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(2131558585, recyclerView, false);
        StickerHolder stickerHolder = new StickerHolder(view);
        stickerHolder.thumbnail = (ImageView) view.findViewById(2131362758);
        stickerHolder.container = (LinearLayout) view.findViewById(2131362654);
        return stickerHolder;
    }

    /**
     * A non-null matrix holds six values, each scaled in place by canvasWidth, so the caller's
     * array is changed. A color of -1 skips applyColor. The context must be the DisplayActivity.
     */
    public static void addStickerToCanvas(Bitmap bitmap, String path, Context context, float[] matrix, int canvasWidth, int color) {
        DisplayActivity displayActivity = (DisplayActivity) context;
        displayActivity.stickerColorButton.setVisibility(View.VISIBLE);
        StickerView2 sticker = new StickerView2(context);
        sticker.setBitmap(bitmap);
        sticker.setBmpUrl(path);
        if (matrix != null) {
            matrix[0] = MathUtils.scaleValue(canvasWidth, matrix[0]);
            matrix[1] = MathUtils.scaleValue(canvasWidth, matrix[1]);
            matrix[2] = MathUtils.scaleValue(canvasWidth, matrix[2]);
            matrix[3] = MathUtils.scaleValue(canvasWidth, matrix[3]);
            matrix[4] = MathUtils.scaleValue(canvasWidth, matrix[4]);
            matrix[5] = MathUtils.scaleValue(canvasWidth, matrix[5]);
            sticker.setMatrixSaved(matrix);
            sticker.setInEdit(false);
        }
        if (color != -1) {
            sticker.applyColor(color);
        }
        sticker.setOperationListener(new DownloadCallback(sticker, context));
        // Each sticker view is added with match-parent size on the canvas layout.
        displayActivity.canvasLayout.addView(sticker, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        DisplayActivity.stickerList.add(sticker);
        // The previous sticker leaves edit mode before currentSticker is replaced, so only the
        // newest one ends in edit mode.
        StickerView2 previous = currentSticker;
        if (previous != null) {
            previous.setInEdit(false);
        }
        currentSticker = sticker;
        currentSticker.setInEdit(true);
    }

}
