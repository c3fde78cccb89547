/*
 * Runs one editor toolbar action per click, chosen by the action value fixed when the listener is
 * built. Actions 0 to 3 clear the feature's KEY_DOT_ prefs flag, hide its dot view, give the pager
 * or list a fresh adapter and call showPanel. Action 4 resets tool colors and starts an image
 * pick. Action 5 saves the canvas. Cases 0, 2, 3, 4 and 5 catch any Exception, print it and
 * return, so a failure leaves earlier steps applied and skips the rest. All state read or changed
 * lives on DisplayActivity, in PrefsHelper or in StickerAdapter.currentSticker.
 */
package app.display.listeners;

import android.graphics.Color;
import android.view.Window;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import app.adapter.CategoryPagerAdapter;
import app.adapter.FontAdapter;
import app.adapter.StickerAdapter;
import app.adapter.StickerPagerAdapter;
import app.adapter.ThemeItemAdapter;

import sticker.StickerView2;

import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.main.all.DisplayActivity;
import com.main.all.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ralvivik.ConfigRes;

import prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Click handler for the editor's bottom actions; {@code action} selects which panel or task runs.
 */
public final class DisplayActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 5 each run their own task; 6, 7, 8 and any other value only open textOptionsPanel.
     */
    public final int action;
    public final DisplayActivity activity;

    public DisplayActionClickListener(DisplayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                try {
                    // The background pager gets a new CategoryPagerAdapter on each click and is
                    // then bound to the layerTabs tab strip.
                    activity.backgroundPager.setOffscreenPageLimit(1);
                    activity.backgroundPager.setAdapter(new CategoryPagerAdapter(activity));
                    ((SmartTabLayout) activity.findViewById(R.id.layerTabs)).setViewPager(activity.backgroundPager);
                    PrefsHelper.putBoolean("KEY_DOT_BACKGROUND", false);
                    activity.findViewById(R.id.dotBackground).setVisibility(View.INVISIBLE);
                    activity.clearBorders();
                    activity.resetToolColors();
                    activity.showPanel(activity.backgroundImagesPanel);
                    activity.resetToolColors();
                    return;
                } catch (Exception ex) {
                    // A failure, for example in setViewPager, skips every remaining step, so the
                    // panel may not open.
                    ex.printStackTrace();
                    return;
                }
            }
            case 1: {
                PrefsHelper.putBoolean("KEY_DOT_FRAME", false);
                activity.findViewById(R.id.dotFrame).setVisibility(View.INVISIBLE);
                activity.frameList.setAdapter(new ThemeItemAdapter(activity, new EditorCallbacks(1, activity)));
                activity.showPanel(activity.framesPanel);
                return;
            }
            case 2: {
                try {
                    PrefsHelper.putBoolean("KEY_DOT_FONT", false);
                    activity.findViewById(R.id.dotFont).setVisibility(View.INVISIBLE);
                    // checkStoragePermissions runs before the config is read, and an exception
                    // from either step skips the font panel.
                    activity.checkStoragePermissions();
                    // Gson returns null for an empty stored string (no config yet): the list then
                    // holds only the bundled font below.
                    ConfigRes configRes = new Gson().fromJson(PrefsHelper.getString("KEY_ALL_APPS", ""), ConfigRes.class);
                    EditorCallbacks callbacks = new EditorCallbacks(2, activity);
                    List<String> fonts = configRes == null ? new ArrayList<>() : configRes.getFonts();
                    FontAdapter fontAdapter = new FontAdapter();
                    fontAdapter.selectedIndex = -1;
                    fontAdapter.pendingIndex = -1;
                    fontAdapter.context = activity;
                    fontAdapter.fontSelector = callbacks;
                    fontAdapter.fonts = fonts;
                    // newest fonts first, the bundled default font on top
                    Collections.reverse(fonts);
                    fonts.add(0, "nameart.otf");
                    activity.fontList.setAdapter(fontAdapter);
                    activity.showPanel(activity.fontsPanel);
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
            }
            case 3: {
                try {
                    // Same pattern as action 0, with a fresh StickerPagerAdapter bound to
                    // stickerTabs.
                    activity.stickerPager.setOffscreenPageLimit(1);
                    StickerPagerAdapter pagerAdapter = new StickerPagerAdapter(activity);
                    activity.stickerPager.setAdapter(pagerAdapter);
                    activity.stickerTabs.setViewPager(activity.stickerPager);
                    PrefsHelper.putBoolean("KEY_DOT_STICKER", false);
                    activity.findViewById(R.id.dotSticker).setVisibility(View.INVISIBLE);
                    activity.resetToolColors();
                    activity.clearBorders();
                    activity.showPanel(activity.stickersPanel);
                    // After the sticker panel is shown, the six tool buttons' backgrounds are set
                    // to 0, a fully transparent color.
                    activity.updateStickerColorButton();
                    activity.backgroundTool.setBackgroundColor(0);
                    activity.framesTool.setBackgroundColor(0);
                    activity.fontsTool.setBackgroundColor(0);
                    activity.stickersTool.setBackgroundColor(0);
                    activity.photoTool.setBackgroundColor(0);
                    activity.saveButton.setBackgroundColor(0);
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
            }
            case 4: {
                try {
                    activity.resetToolColors();
                    activity.pickImage(1);
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
            }
            case 5: {
                try {
                    // API 33 and above save without a storage permission request; older versions
                    // go through Dexter below.
                    if (Build.VERSION.SDK_INT >= 33) {
                        try {
                            // The sticker and the photo sticker both leave edit mode and borders
                            // are cleared before any capture, so the saved image is taken with
                            // nothing in edit.
                            StickerView2 currentSticker = StickerAdapter.currentSticker;
                            if (currentSticker != null) {
                                currentSticker.setInEdit(false);
                            }
                            // Each sticker is checked for null on its own, so saving proceeds with
                            // either or neither present.
                            if (activity.activePhotoSticker != null) {
                                activity.activePhotoSticker.setInEdit(false);
                            }

                            activity.clearBorders();
                            activity.showPanel(activity.rootPanel);

                            // With KEY_PURCHESED set, the watermark is hidden (8 is GONE), and
                            // canvasRoot is captured with its height passed before its width and
                            // then saved to the gallery. Otherwise a dialog opens and nothing is
                            // saved here.
                            if (PrefsHelper.getBoolean("KEY_PURCHESED", false)) {
                                activity.watermark.setVisibility(8);
                                activity.saveBitmapToGallery(DisplayActivity.captureLayout(DisplayActivity.canvasRoot, DisplayActivity.canvasRoot.getHeight(), DisplayActivity.canvasRoot.getWidth()));
                            } else {
                                try {
                                    Dialog dialog = new Dialog(activity);
                                    // The dialog has no title, a transparent background and can be
                                    // cancelled; its gocancel image gets mode 0 and its goimg
                                    // image mode 1 of ActivityDialogClickListener.
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.setCancelable(true);
                                    dialog.setContentView(R.layout._dialog_go);
                                    ImageView adButton = (ImageView) dialog.findViewById(R.id.goimg);
                                    ((ImageView) dialog.findViewById(R.id.gocancel)).setOnClickListener(new ActivityDialogClickListener(activity, dialog, 0));
                                    adButton.setOnClickListener(new ActivityDialogClickListener(activity, dialog, 1));
                                    dialog.show();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        // Requests read and write external storage with results delivered on the
                        // same thread; PermissionsCheckListener(activity, 0) gets the result and
                        // EditorCallbacks(3, ...) gets request errors.
                        Dexter.withActivity(activity).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new PermissionsCheckListener(activity, 0)).withErrorListener(new EditorCallbacks(3, activity)).onSameThread().check();
                    }
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
            }
            case 6: {
                activity.showPanel(activity.textOptionsPanel);
                return;
            }
            case 7: {
                activity.showPanel(activity.textOptionsPanel);
                return;
            }
            case 8: {
                activity.showPanel(activity.textOptionsPanel);
                return;
            }
            default: {
                activity.showPanel(activity.textOptionsPanel);
            }
        }
    }
}
