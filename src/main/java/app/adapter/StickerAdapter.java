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

/**
 * currentSticker and currentIndex are static, so every instance shares one selection; -1 means no
 * highlighted cell.
 */
public final class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static StickerView2 currentSticker;
    public static int currentIndex = -1;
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
            if (currentIndex == i) {
                stickerHolder.container.setBackgroundResource(2131230927);
            } else {
                stickerHolder.container.setBackgroundColor(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        View k = LayoutInflater.from(recyclerView.getContext()).inflate(2131558585, recyclerView, false);
        StickerHolder stickerHolder = new StickerHolder(k);
        stickerHolder.thumbnail = (ImageView) k.findViewById(2131362758);
        stickerHolder.container = (LinearLayout) k.findViewById(2131362654);
        return stickerHolder;
    }

    /**
     * fArr, when given, must hold at least six values. They are scaled by i in place, so the
     * caller's array changes. i2 of -1 means no color is applied.
     */
    public static void addStickerToCanvas(Bitmap bitmap, String str, Context context, float[] fArr, int i, int i2) {
        DisplayActivity displayActivity = (DisplayActivity) context;
        displayActivity.deleteButton.setVisibility(View.VISIBLE);
        StickerView2 stickerView2 = new StickerView2(context);
        stickerView2.setBitmap(bitmap);
        stickerView2.setBmpUrl(str);
        if (fArr != null) {
            fArr[0] = MathUtils.scaleValue(i, fArr[0]);
            fArr[1] = MathUtils.scaleValue(i, fArr[1]);
            fArr[2] = MathUtils.scaleValue(i, fArr[2]);
            fArr[3] = MathUtils.scaleValue(i, fArr[3]);
            fArr[4] = MathUtils.scaleValue(i, fArr[4]);
            fArr[5] = MathUtils.scaleValue(i, fArr[5]);
            stickerView2.setMatrixSaved(fArr);
            // Restored stickers start outside edit mode, but the last one added still becomes
            // current below.
            stickerView2.setInEdit(false);
        }
        if (i2 != -1) {
            stickerView2.applyColor(i2);
        }
        stickerView2.setOperationListener(new DownloadCallback(stickerView2, context));
        // -1 for both sizes is MATCH_PARENT, so the sticker view covers the whole canvas.
        displayActivity.canvasLayout.addView(stickerView2, new FrameLayout.LayoutParams(-1, -1));
        DisplayActivity.textStickerList.add(stickerView2);
        // Only one sticker is in edit mode at a time: the previous one is released, then the new
        // one becomes current.
        StickerView2 stickerView2_2 = currentSticker;
        if (stickerView2_2 != null) {
            stickerView2_2.setInEdit(false);
        }
        currentSticker = stickerView2;
        currentSticker.setInEdit(true);
    }

}
