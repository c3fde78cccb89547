/*
 * Handles the editor's menu buttons, with one listener per button whose action number picks the
 * branch in onClick. Branches open the premium screen, save the layout, clear stickers, or toggle
 * the blur seek bar or the filter list. Saving asks a purchase prompt or checks storage
 * permission, depending on the API level. Other branches fill the shared itemList with sticker,
 * background, pattern or frame adapters, open a color picker for the tint, or start
 * MultiImageTextActivity for a result. Most branches call deselectSticker and hide the other
 * panels, so only one panel shows at a time.
 */
package app.editor;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.Dexter;
import com.main.PremiumActivity;
import com.fenbeTro.EditTextActivity;
import com.fenbeTro.MultiImageTextActivity;
import com.fenbeTro.xiaopo.flying.logoSticker.StickerView;

import app.util.FrameList;
import yuku.ambilwarna.AmbilWarnaDialog;
import app.callbacks.PermissionErrorListener;
import app.model.BackgroundTintListener;
import prefs.PrefsHelper;
import app.nameinput.PermissionResultHandler;
import app.sticker.LogoSticker;
import sticker.StickerView2;

import java.util.ArrayList;

public final class EditorMenuClickListener implements View.OnClickListener {
    /**
     * Set at construction; 0 through 9 pick a numbered case, and any other value falls to the
     * default branch, which shows frames.
     */
    public final int action;
    public final EditTextActivity activity;

    public EditorMenuClickListener(EditTextActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final void onClick(final View view) {
        final EditTextActivity editTextActivity = activity;
        switch (action) {
            case 0:
                editTextActivity.startActivity(new Intent(editTextActivity, PremiumActivity.class));
                return;
            case 1:
                // The border and icons are turned off and the edit view leaves edit mode before
                // either save path runs, so the layout is in its plain state when saved.
                EditTextActivity.currentStickerView.showBorder = false;
                EditTextActivity.currentStickerView.showIcons = false;
                EditTextActivity.currentStickerView.invalidate();
                StickerView2 currentEditView = editTextActivity.currentEditView;
                if (currentEditView != null) {
                    currentEditView.setInEdit(false);
                }
                editTextActivity.hideStyleList();
                // On API 33 and above no storage permission is requested. Below that, Dexter asks
                // for read and write storage, and PermissionResultHandler with code 4 gets the
                // result.
                if (Build.VERSION.SDK_INT >= 33) {
                    try {
                        // The preference key must stay spelled exactly as stored. Non-purchasers
                        // get a prompt first; purchasers save at once with the premium button hidden.
                        if (!PrefsHelper.getBoolean("KEY_PURCHESED", false)) {
                            try {
                                final Dialog dialog = new Dialog(editTextActivity);
                                dialog.requestWindowFeature(1);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                // Unlike the progress dialog that the Yes button opens, this
                                // prompt can be cancelled; cancelling sets no listener, so nothing
                                // is saved.
                                dialog.setCancelable(true);
                                dialog.setContentView(2131558590);
                                final ImageView yes = (ImageView) dialog.findViewById(2131362074);
                                final ImageView no = (ImageView) dialog.findViewById(2131362073);
                                // "No" (action 0) saves with the premium button visible. "Yes"
                                // (action 1) shows a progress dialog and loads the rewarded ad.
                                no.setOnClickListener(new SavePromptClickListener(editTextActivity, dialog, 0));
                                yes.setOnClickListener(new SavePromptClickListener(editTextActivity, dialog, 1));
                                dialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            editTextActivity.premiumButton.setVisibility(View.GONE);
                            editTextActivity.saveLayoutAsImage(editTextActivity.doneLayout);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } else {
                    Dexter.withActivity(editTextActivity).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new PermissionResultHandler(4, editTextActivity)).withErrorListener(new PermissionErrorListener(4, editTextActivity)).onSameThread().check();
                }
                return;
            case 2:
                // onBackPressed runs first, and the clearing then acts on whichever view the
                // static currentStickerView holds at that moment.
                editTextActivity.onBackPressed();
                StickerView stickerView = EditTextActivity.currentStickerView;
                // stickers and currentSticker belong to this view, so only its stickers are
                // cleared.
                stickerView.stickers.clear();
                if (stickerView.currentSticker != null) {
                    // The current sticker is cast to LogoSticker, so any other sticker type throws
                    // ClassCastException here; its image reference is dropped before the selection
                    // is cleared.
                    LogoSticker logoSticker = (LogoSticker) stickerView.currentSticker;
                    if (logoSticker.image != null) {
                        logoSticker.image = null;
                    }
                    stickerView.currentSticker = null;
                }
                stickerView.invalidate();
                return;
            case 3:
                // A tap toggles the panel: a hidden seek bar becomes the only visible panel, and a
                // visible one closes all panels.
                if (editTextActivity.seekBar.getVisibility() != View.VISIBLE) {
                    editTextActivity.showOnlyPanel(editTextActivity.seekBar);
                } else {
                    editTextActivity.showOnlyPanel(null);
                }
                editTextActivity.deselectSticker();
                // While the background still shows a blur (BlurTask tags the view with it), the
                // snapshot of the image before the blur is kept.
                if (editTextActivity.sourceBitmap == null || editTextActivity.backgroundImageView.getTag() != editTextActivity.backgroundImageView.getDrawable()) {
                    // The snapshot has the view's laid-out width and height, not the image's; the
                    // view must be laid out, because createBitmap rejects a zero width or height.
                    editTextActivity.sourceBitmap = Bitmap.createBitmap(editTextActivity.backgroundImageView.getWidth(), editTextActivity.backgroundImageView.getHeight(), Bitmap.Config.ARGB_8888);
                    editTextActivity.backgroundImageView.draw(new Canvas(editTextActivity.sourceBitmap));
                }
                return;
            case 4:
                editTextActivity.deselectSticker();
                // Toggles the filter list in the same way the blur branch toggles the seek bar.
                if (editTextActivity.filterList.getVisibility() != View.VISIBLE) {
                    editTextActivity.showOnlyPanel(editTextActivity.filterList);
                } else {
                    editTextActivity.showOnlyPanel(null);
                }
                editTextActivity.getApplicationContext();
                // A span count of 1 with horizontal orientation puts all the filters in one row
                // that scrolls sideways.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(editTextActivity, 1);
                gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
                editTextActivity.filterList.setLayoutManager(gridLayoutManager);
                // imagePath is copied from imageState.path on every tap, so a path set on
                // imageState since the last tap is picked up.
                editTextActivity.imagePath = editTextActivity.imageState.path;
                Log.e("EditorDebug", "filterimg" + editTextActivity.imagePath);
                // With no image path no adapter is set, and the user is only shown a toast.
                if (editTextActivity.imagePath != null) {
                    ImageView imageView = editTextActivity.backgroundImageView;
                    String path = editTextActivity.imagePath;
                    // The adapter is filled through its public fields rather than a constructor;
                    // labels sets the item count, 18 filters here, and each label also names its
                    // preview drawable.
                    FilterAdapter filterAdapter = new FilterAdapter();
                    String[] filterNames = {"Original", "Gamma", "Blur", "Gray", "Exposure", "Hue", "Vignette", "Sepia", "Red", "Green", "Blue", "Mono", "Sharpen", "Emboss",
                        "Lookup", "Haze", "Sketch", "Invert"};
                    float intensity = 2.0F;
                    filterAdapter.labels = filterNames;
                    filterAdapter.intensity = intensity;
                    filterAdapter.context = editTextActivity;
                    filterAdapter.imagePath = path;
                    filterAdapter.imageView = imageView;
                    editTextActivity.filterList.setAdapter(filterAdapter);
                } else {
                    Toast.makeText(editTextActivity, "Please Select Image From Gallery!", Toast.LENGTH_SHORT).show();
                }
                return;
            case 5:
                editTextActivity.deselectSticker();
                RecyclerView itemList = editTextActivity.itemList;
                StickerAdapter stickerAdapter = new StickerAdapter();
                stickerAdapter.context = editTextActivity;
                try {
                    // Sticker names are the file names in the asset folder named by a string
                    // resource; if listing fails, the error is printed and the adapter is still
                    // attached with assetNames unset.
                    stickerAdapter.assetNames = editTextActivity.getAssets().list(editTextActivity.getString(2131951880));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                itemList.setAdapter(stickerAdapter);
                // Sticker, background, pattern and frame branches all share itemList, so the other
                // panels are hidden and itemList is shown; unlike the background and pattern
                // branches, this one leaves filterTab as it is.
                editTextActivity.seekBar.setVisibility(View.GONE);
                editTextActivity.filterList.setVisibility(View.GONE);
                editTextActivity.itemList.setVisibility(View.VISIBLE);
                editTextActivity.styleList.setVisibility(View.GONE);
                return;
            case 6:
                editTextActivity.deselectSticker();
                editTextActivity.seekBar.setVisibility(View.GONE);
                editTextActivity.filterList.setVisibility(View.GONE);
                editTextActivity.itemList.setVisibility(View.VISIBLE);
                editTextActivity.styleList.setVisibility(View.GONE);
                editTextActivity.filterTab.setVisibility(View.GONE);
                // Worked example: i from 1 to 37 gives bg_1 to bg_37; getIdentifier returns 0 for
                // a name with no matching drawable, so a gap adds a 0 id instead of being skipped.
                ArrayList backgroundIds = new ArrayList<>();
                for (int i = 1; i <= 37; i++) {
                    backgroundIds.add(editTextActivity.getResources().getIdentifier("bg_" + i, "drawable", editTextActivity.getPackageName()));
                }
                // This PatternAdapter constructor takes the id list as well as the DrawableList,
                // unlike the pattern branch below.
                PatternAdapter backgroundAdapter = new PatternAdapter(backgroundIds, editTextActivity, new DrawableList(editTextActivity, backgroundIds));
                editTextActivity.itemList.setAdapter(backgroundAdapter);
                return;
            case 7:
                editTextActivity.deselectSticker();
                editTextActivity.showOnlyPanel(null);
                // The picker opens with the activity's tintColor; the panels were closed just
                // before.
                new AmbilWarnaDialog(editTextActivity, editTextActivity.tintColor, new BackgroundTintListener(19, editTextActivity)).show();
                // show does not block, so the filter tab is hidden while the color picker is
                // already open.
                editTextActivity.filterTab.setVisibility(View.GONE);
                return;
            case 8:
                editTextActivity.deselectSticker();
                editTextActivity.showOnlyPanel(null);
                Intent intent = new Intent(editTextActivity, MultiImageTextActivity.class);
                intent.putExtra("isStart", false);
                intent.putExtra("nameStr", "not");
                // The result returns to this activity with request code 101.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                editTextActivity.startActivityForResult(intent, 101);
                return;
            case 9:
                editTextActivity.deselectSticker();
                editTextActivity.seekBar.setVisibility(View.GONE);
                editTextActivity.filterList.setVisibility(View.GONE);
                editTextActivity.itemList.setVisibility(View.VISIBLE);
                editTextActivity.styleList.setVisibility(View.GONE);
                editTextActivity.filterTab.setVisibility(View.GONE);
                ArrayList patternIds = new ArrayList<>();
                // Patterns run from pattern_1 to pattern_30, giving 30 ids, with the same 0 id for
                // any missing name.
                for (int i = 1; i <= 30; i++) {
                    patternIds.add(editTextActivity.getResources().getIdentifier("pattern_" + i, "drawable", editTextActivity.getPackageName()));
                }
                PatternAdapter patternAdapter = new PatternAdapter(editTextActivity, new DrawableList(editTextActivity, patternIds));
                editTextActivity.itemList.setAdapter(patternAdapter);
                return;
            // Covers every action value not listed above, negative values included; like the
            // sticker branch, it leaves filterTab as it is.
            default:
                editTextActivity.deselectSticker();
                editTextActivity.seekBar.setVisibility(View.GONE);
                editTextActivity.filterList.setVisibility(View.GONE);
                editTextActivity.itemList.setVisibility(View.VISIBLE);
                editTextActivity.styleList.setVisibility(View.GONE);
                ArrayList frameIds = new ArrayList<>();
                // Frames start at 0, so frame_0 to frame_20 gives 21 ids, unlike backgrounds and
                // patterns, which start at 1.
                for (int i = 0; i <= 20; i++) {
                    frameIds.add(editTextActivity.getResources().getIdentifier("frame_" + i, "drawable", editTextActivity.getPackageName()));
                }
                FrameAdapter frameAdapter = new FrameAdapter(editTextActivity, new FrameList(editTextActivity, frameIds));
                editTextActivity.itemList.setAdapter(frameAdapter);
                return;
        }
    }
}
