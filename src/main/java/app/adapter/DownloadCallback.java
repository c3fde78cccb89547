package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.main.all.DisplayActivity;

import java.util.ArrayList;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.Progress;
import sticker.EditorCallback;
import sticker.StickerView2;

/**
 * One callback type serves two roles. Built with (FontAdapter, target), it handles download
 * progress and completion, with target a ProgressBar or Dialog. Built with (StickerView2,
 * Context), it handles sticker callbacks, with owner a DisplayActivity. Calling a method of the
 * other role fails its cast.
 */
public final class DownloadCallback implements OnDownloadListener, OnProgressListener, EditorCallback {

    public final Object owner;
    public final KeyEvent.Callback target;

    public DownloadCallback(StickerView2 sticker, Context context) {
        this.target = sticker;
        this.owner = context;
    }

    public DownloadCallback(FontAdapter adapter, KeyEvent.Callback target) {
        this.owner = adapter;
        this.target = target;
    }

    @Override
    public final void onProgress(Progress progress) {
        // Progress percentage of the download
        long percent = progress.currentBytes * 100L / progress.totalBytes;

        ProgressBar progressBar = (ProgressBar) this.target;
        progressBar.setProgress((int) percent);
    }

    @Override
    public final void onBringToFront(StickerView2 sticker) {
        // Retrieve index of the tapped sticker
        int index = DisplayActivity.stickerList.indexOf(sticker);

        // If already at the last index, no need to reorder
        if (index == DisplayActivity.stickerList.size() - 1) {
            return;
        }

        // Move the sticker to the end of the list
        StickerView2 view = (StickerView2) DisplayActivity.stickerList.remove(index);
        ArrayList stickers = DisplayActivity.stickerList;
        stickers.add(stickers.size(), view);
    }

    @Override
    public final void onEdit() {
    }

    @Override
    public final void onDelete() {
        ArrayList stickers = DisplayActivity.stickerList;
        StickerView2 sticker = (StickerView2) this.target;
        // Remove sticker from internal list and the canvas layout
        stickers.remove(sticker);

        ((DisplayActivity) owner).canvasLayout.removeView(sticker);
    }

    @Override
    public final void onDownloadComplete() {
        // Close the dialog and refresh the font adapter
        Dialog dialog = (Dialog) this.target;
        dialog.dismiss();

        ((FontAdapter) owner).notifyDataSetChanged();
    }

    @Override
    public final void onError(Error error) {
        // The font is not there; the dialog closes and the list shows it still to download.
        ((Dialog) this.target).dismiss();
        ((FontAdapter) owner).pendingIndex = -1;
        ((FontAdapter) owner).notifyDataSetChanged();
    }

    @Override
    public final void onStickerSelected(StickerView2 sticker) {
        // Update state: Turn off "In-Edit" mode for the previous sticker
        StickerAdapter.currentSticker.setInEdit(false);
        // Assumes a current sticker already exists. Reselecting the same sticker leaves it in edit
        // mode, since true is set after false.
        StickerAdapter.currentSticker = sticker;
        sticker.setInEdit(true);

        // Bring current sticker to the top of the view hierarchy
        StickerAdapter.currentSticker.bringToFront();

        DisplayActivity context = (DisplayActivity) owner;
        // Toggle visibility of Delete button based on whether any stickers exist
        if (context.canvasLayout.getChildCount() == 0) {
            context.stickerColorButton.setVisibility(View.GONE);
        } else {
            context.stickerColorButton.setVisibility(View.VISIBLE);
        }

        context.clearBorders();
        StickerView2 photoSticker = context.activePhotoSticker;
        if (photoSticker != null) {
            photoSticker.setInEdit(false);
        }

        // Open the Text Panel if it is not visible
        if (context.stickersPanel.getVisibility() != View.VISIBLE) {
            context.showPanel(context.stickersPanel);
        }

        // Toggle the root panel if the main panel is visible
        if (context.textOptionsPanel.getVisibility() == View.VISIBLE) {
            context.showPanel(context.rootPanel);
        }
    }
}
