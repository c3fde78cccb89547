package app.display.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import app.adapter.ColorAdapter;
import app.adapter.ColorAdapter2;
import app.adapter.ColorChangeListener;
import app.adapter.GradientAdapter;
import app.adapter.StickerAdapter;
import app.adapter.ThemeItemAdapter;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;
import com.main.PremiumActivity;
import com.main.R;
import com.main.all.DisplayActivity;

import prefs.PrefsHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * One listener for many editor buttons. index picks the action, and values above 28 fall to the
 * default branch.
 */
public final class ToolClickListener implements View.OnClickListener
{
    public final int index;
    public final DisplayActivity activity;

    public ToolClickListener(DisplayActivity activity, int index)
    {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (index)
        {
            case 0:
            {
                ArrayList list = DisplayActivity.textStickerList;
                activity.getClass();
                Gson gson = new Gson();
                String gradientJson = PrefsHelper.getString("RECENT_GRADIENTS", "");
                Type gradientType = new StringListTypeTokenI().getType();
                // An empty string means no saved gradients, so the recent row is hidden.
                if (!gradientJson.isEmpty())
                {
                    activity.colorItems = gson.fromJson(gradientJson, gradientType);
                    activity.stickerSelectPanel.setVisibility(View.VISIBLE);
                    activity.separator.setVisibility(View.VISIBLE);
                    // fontNames is seeded only while empty, so a reopen adds no duplicates.
                    if (activity.fontNames.size() <= 0)
                    {
                        for (int i = 0; i < activity.colorItems.size(); i++)
                        {
                            activity.fontNames.add(activity.colorItems.get(i));
                        }
                    }
                    activity.setupFrameList();
                }
                else
                {
                    activity.stickerSelectPanel.setVisibility(View.GONE);
                    activity.separator.setVisibility(View.GONE);
                }
                activity.openClosedLayout(activity.mainPanelView);
                // Keep the three most recent gradients, newest first.
                if (activity.fontNames.size() < 3)
                {
                    if (!activity.fontNames.contains(activity.pendingText))
                    {
                        activity.fontNames.add(0, activity.pendingText);
                    }
                }
                else if (!activity.fontNames.contains(activity.pendingText))
                {
                    activity.fontNames.remove(activity.fontNames.size() - 1);
                    activity.fontNames.add(0, activity.pendingText);
                }
                // Saved, then read back, so colorItems matches what is stored before
                // setupFrameList rebuilds.
                PrefsHelper.putString("RECENT_GRADIENTS", gson.toJson(activity.fontNames));
                activity.colorItems = gson.fromJson(PrefsHelper.getString("RECENT_GRADIENTS", ""), new StringListTypeTokenJ().getType());
                activity.setupFrameList();
                activity.styleLayout.setVisibility(View.VISIBLE);
                activity.colorPanel.setVisibility(View.GONE);
                return;
            }
            case 1:
                activity.openClosedLayout(activity.mainPanelView);
                return;
            case 2:
                activity.openClosedLayout(activity.mainPanelView);
                return;
            case 3:
                activity.openClosedLayout(activity.mainPanel);
                return;
            case 4:
                // Back to two-color mode. The third frame is hidden and gradientButton shown,
                // which case 15 reverses.
                activity.gradientFrame3.setVisibility(View.GONE);
                activity.textColorSelector.setVisibility(View.VISIBLE);
                activity.selectedGradientView(activity.gradientFrame1);
                activity.activeTabIndex = 0;
                // Drop the alpha digits of both colors.
                String gradStart = Integer.toHexString(activity.textSelectionIndex);
                String gradEnd = Integer.toHexString(activity.colorSelectionIndex);
                activity.currentTextSticker.setShaderTwoColor("#" + gradStart.substring(2), "#" + gradEnd.substring(2));
                // Format "#rrggbb,#rrggbb". Case 0 stores this string as a recent gradient.
                activity.pendingText = "#" + gradStart.substring(2) + ",#" + gradEnd.substring(2);
                return;
            case 5:
                activity.selectedGradientView(activity.gradientFrame1);
                // activeTabIndex 0, 1 and 2 match gradientFrame1, 2 and 3 here and in cases 6, 7
                // and 15.
                activity.activeTabIndex = 0;
                return;
            case 6:
                activity.selectedGradientView(activity.gradientFrame2);
                activity.activeTabIndex = 1;
                return;
            case 7:
                activity.selectedGradientView(activity.gradientFrame3);
                activity.activeTabIndex = 2;
                return;
            case 8:
                activity.selectedMultiColorPicker(activity.colorFrame1);
                // The second argument, 1 to 5, matches colorFrame1 to colorFrame5 in cases 8 to
                // 12.
                activity.setupColorPicker(activity.cardColor, 1);
                return;
            case 9:
                activity.selectedMultiColorPicker(activity.colorFrame2);
                activity.setupColorPicker(activity.cardColor2, 2);
                return;
            case 10:
                activity.selectedMultiColorPicker(activity.colorFrame3);
                activity.setupColorPicker(activity.cardColor3, 3);
                return;
            case 11:
                activity.selectedMultiColorPicker(activity.colorFrame4);
                activity.setupColorPicker(activity.cardColor4, 4);
                return;
            case 12:
                activity.selectedMultiColorPicker(activity.colorFrame5);
                activity.setupColorPicker(activity.cardColor5, 5);
                return;
            case 13:
                activity.openClosedLayout(activity.stickerPanel);
                Gson gson5 = new Gson();
                String key = PrefsHelper.getString("RECENT_COLOR_TABC", "");
                Type styleType = new StringListTypeTokenK().getType();
                if (!key.isEmpty())
                {
                    activity.templateNames = gson5.fromJson(key, styleType);
                    activity.textStylePanel.setVisibility(View.VISIBLE);
                    activity.sampleView.setVisibility(View.VISIBLE);
                    // Seeded only while empty. Entries must parse as integers, as in
                    // TabClickListener. No new entry is added here.
                    if (activity.templateStickers.size() <= 0)
                    {
                        for (int i = 0; i < activity.templateNames.size(); i++)
                        {
                            activity.templateStickers.add(Integer.parseInt(activity.templateNames.get(i)));
                        }
                    }
                    activity.setupStickerList();
                }
                else
                {
                    activity.textStylePanel.setVisibility(View.GONE);
                    activity.sampleView.setVisibility(View.GONE);
                }
                // gson5 travels to ColorPanelCallbacks with the activity.
                activity.gradientList.setAdapter(new ColorAdapter2(activity, new ColorPanelCallbacks(activity, gson5)));
                return;
            case 14:
                activity.openClosedLayout(activity.rootPanel);
                return;
            case 15:
                // Opens the third gradient stop and hides gradientButton until case 4 restores it.
                activity.gradientFrame3.setVisibility(View.VISIBLE);
                activity.selectedGradientView(activity.gradientFrame3);
                activity.activeTabIndex = 2;
                activity.textColorSelector.setVisibility(View.GONE);
                return;
            case 16:
                activity.openClosedLayout(activity.colorBar);
                Gson gson6 = new Gson();
                String key2 = PrefsHelper.getString("RECENT_MULTI_COLOR", "");
                Type multiType = new StringListTypeTokenN().getType();
                if (!key2.isEmpty())
                {
                    activity.editorHelper.recentMultiList = gson6.fromJson(key2, multiType);
                    activity.editorHelper.recentMultiContainer.setVisibility(View.VISIBLE);
                    activity.editorHelper.recentMultiDivider.setVisibility(View.VISIBLE);
                    // The recent multi-color list is seeded only while empty.
                    if (activity.editorHelper.recentMultiColors.size() <= 0)
                    {
                        for (int j = 0; j < activity.editorHelper.recentMultiList.size(); j++)
                        {
                            activity.editorHelper.recentMultiColors.add(activity.editorHelper.recentMultiList.get(j));
                        }
                    }
                    activity.editorHelper.populateMultiColors();
                }
                else
                {
                    activity.editorHelper.recentMultiContainer.setVisibility(View.GONE);
                    activity.editorHelper.recentMultiDivider.setVisibility(View.GONE);
                }
                // Shown even when nothing is saved, overriding the GONE from the branch above.
                activity.editorHelper.recentMultiContainer.setVisibility(View.VISIBLE);
                activity.editorHelper.recentMultiDivider.setVisibility(View.VISIBLE);
                if (activity.editorHelper.recentMultiView.getAdapter() != null)
                {
                    ((ColorAdapter) activity.editorHelper.recentMultiView.getAdapter()).selectedPosition = -1;
                    ((ColorAdapter) activity.editorHelper.recentMultiView.getAdapter()).notifyDataSetChanged();
                }
                // With no textBuffer nothing is added, but the list is still saved and reloaded.
                if (activity.textBuffer != null)
                {
                    if (activity.editorHelper.recentMultiColors.size() < 3)
                    {
                        if (!activity.editorHelper.recentMultiColors.contains(activity.textBuffer.toString()))
                        {
                            activity.editorHelper.recentMultiColors.add(0, activity.textBuffer.toString());
                        }
                    }
                    else if (!activity.editorHelper.recentMultiColors.contains(activity.textBuffer.toString()))
                    {
                        activity.editorHelper.recentMultiColors.remove(activity.editorHelper.recentMultiColors.size() - 1);
                        activity.editorHelper.recentMultiColors.add(0, activity.textBuffer.toString());
                    }
                }
                PrefsHelper.putString("RECENT_MULTI_COLOR", gson6.toJson(activity.editorHelper.recentMultiColors));
                activity.editorHelper.recentMultiList = gson6.fromJson(PrefsHelper.getString("RECENT_MULTI_COLOR", ""), new StringListTypeTokenO().getType());
                activity.editorHelper.populateMultiColors();
                return;
            case 17:
                activity.openClosedLayout(activity.colorBar);
                return;
            case 18:
                activity.openClosedLayout(activity.colorBar);
                return;
            case 19:
                activity.shadowColorPicker.setColorListener(new ColorChangeListener(2, activity));
                // Brightness is reset to 1.0 and linked before the lifecycle owner is set,
                // matching ColorPickerHandler.onClear.
                activity.multiColorBrightness.setSelectorPosition(1.0F);
                activity.shadowColorPicker.attachBrightnessSlider(activity.multiColorBrightness);
                activity.shadowColorPicker.setLifecycleOwner(activity);
                activity.openClosedLayout(activity.multiColorPanel);
                return;
            case 20:
            {
                ArrayList list = DisplayActivity.textStickerList;
                activity.getClass();
                // startActivity throws ActivityNotFoundException if nothing handles the intent,
                // and this case does not catch it.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://instagram.com/sample_profile")));
                return;
            }
            case 21:
            {
                ArrayList list = DisplayActivity.textStickerList;
                activity.getClass();
                activity.startActivity(new Intent(activity, PremiumActivity.class));
                return;
            }
            case 22:
            {
                ArrayList list = DisplayActivity.textStickerList;
                activity.onBackPressed();
                return;
            }
            case 23:
            {
                ArrayList list = DisplayActivity.textStickerList;
                activity.getClass();
                try
                {
                    activity.openClosedLayout(activity.opacityPanel);
                    return;
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    return;
                }
            }
            case 24:
            {
                ArrayList list = DisplayActivity.textStickerList;
                activity.getClass();
                try
                {
                    // Toggle between the front text and the flipped text.
                    if (activity.currentTextSticker.getFlipedtext().getVisibility() == View.VISIBLE)
                    {
                        // Going back to the front text restores the real text's shadow radius and
                        // offsets, while the flipped branch animates them to zero. Both use
                        // defaultShadowColor.
                        activity.isTextSelected = false;
                        activity.currentTextSticker.setShadow(activity.currentTextSticker.getRealtext().getShadowRadius(),
                            activity.currentTextSticker.getRealtext().getShadowDx(),
                            activity.currentTextSticker.getRealtext().getShadowDy(),
                            activity.defaultShadowColor);
                        activity.fontStylePanel.setVisibility(View.GONE);
                        activity.lowerControlsLayout.setVisibility(View.VISIBLE);
                        activity.effectPanel.setVisibility(View.VISIBLE);
                        activity.rotationPanel.setVisibility(View.VISIBLE);
                        activity.opacityLayout.setVisibility(View.GONE);
                        // 300 ms, and repeat 0 plays the slide once.
                        long duration = 300L;
                        int repeatCount = 0;
                        Techniques slideInUp = Techniques.SlideInUp;
                        YoYo.with(slideInUp).duration(duration).repeat(repeatCount).playOn(activity.scrollView);
                        activity.opacityLayout.setVisibility(View.GONE);
                        // The two icon resources alternate with the flip state.
                        activity.flipButton.setImageResource(2131231164);
                        activity.currentTextSticker.hideFlippedText();
                    }
                    else
                    {
                        activity.isTextSelected = true;
                        activity.currentTextSticker.setShadow(0.0F, 0.0F, 0.0F, activity.defaultShadowColor);
                        activity.fontStylePanel.setVisibility(View.VISIBLE);
                        activity.lowerControlsLayout.setVisibility(View.GONE);
                        activity.effectPanel.setVisibility(View.GONE);
                        activity.rotationPanel.setVisibility(View.GONE);
                        activity.opacityLayout.setVisibility(View.VISIBLE);
                        long duration2 = 300L;
                        int repeatCount2 = 0;
                        Techniques slideInUp2 = Techniques.SlideInUp;
                        YoYo.with(slideInUp2).duration(duration2).repeat(repeatCount2).playOn(activity.scrollView);
                        activity.flipButton.setImageResource(2131231165);
                        activity.currentTextSticker.showFlippedText();
                    }
                    return;
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    return;
                }
            }
            case 25:
                activity.openClosedLayout(activity.mainPanel);
                return;
            case 26:
            {
                ArrayList list = DisplayActivity.textStickerList;
                activity.getClass();
                try
                {
                    Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    // A window feature must be requested before setContentView, or Android throws.
                    dialog.requestWindowFeature(1);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCancelable(true);
                    dialog.setContentView(2131558487);
                    EditText editText = (EditText) dialog.findViewById(R.id.et_word);
                    // Focus moves to the field before the soft input is toggled.
                    editText.requestFocus();
                    ((InputMethodManager) activity.getSystemService("input_method")).toggleSoftInput(2, 0);
                    ImageView ok = (ImageView) dialog.findViewById(R.id.dialog_ok);
                    ((ImageView) dialog.findViewById(R.id.dialog_cancel)).setOnClickListener(new DialogDismissKeyboardListener(activity, dialog, 0));
                    ok.setOnClickListener(new TextInputConfirmListener(activity, editText, dialog, 0));
                    dialog.show();
                    return;
                }
                catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            }
            case 27:
            {
                ArrayList list = DisplayActivity.textStickerList;
                activity.getClass();
                try
                {
                    // The flag is written before the view lookup, so it is already false if the
                    // lookup or adapter setup throws.
                    PrefsHelper.putBoolean("KEY_DOT_PATTERN", false);
                    View dotFlip = activity.findViewById(R.id.dot_flip);
                    dotFlip.setVisibility(View.INVISIBLE);
                    activity.fontStyleList.setAdapter(new ThemeItemAdapter(activity, new EditorCallbacks(0, activity), 0));
                    activity.openClosedLayout(activity.strokePanel);
                }
                catch (Exception e3) {
                    e3.printStackTrace();
                }
                return;
            }
            case 28:
            {
                ArrayList list = DisplayActivity.textStickerList;
                activity.getClass();
                try
                {
                    // Both possible selections leave edit mode before updateEditMode runs.
                    if (StickerAdapter.currentSticker != null)
                    {
                        StickerAdapter.currentSticker.setInEdit(false);
                    }
                    if (activity.activeSticker != null)
                    {
                        activity.activeSticker.setInEdit(false);
                    }
                    activity.updateEditMode();
                    int panelVisibility = activity.rootPanel.getVisibility();
                    // openClosedLayout is skipped when rootPanel is already visible.
                    if (panelVisibility != View.VISIBLE)
                    {
                        activity.openClosedLayout(activity.rootPanel);
                    }
                    activity.clearBorders();
                }
                catch (Exception e4) {
                    e4.printStackTrace();
                }
                return;
            }
            default:
            {
                ArrayList list = DisplayActivity.textStickerList;
                activity.getClass();
                Gson gson2 = new Gson();
                String gradientJson2 = PrefsHelper.getString("RECENT_GRADIENTS", "");
                Type gradientType2 = new StringListTypeToken2().getType();
                // Same restore as case 0, but no new gradient is added here.
                if (!gradientJson2.isEmpty())
                {
                    activity.colorItems = gson2.fromJson(gradientJson2, gradientType2);
                    activity.stickerSelectPanel.setVisibility(View.VISIBLE);
                    activity.separator.setVisibility(View.VISIBLE);
                    if (activity.fontNames.size() <= 0)
                    {
                        for (int j = 0; j < activity.colorItems.size(); j++)
                        {
                            activity.fontNames.add(activity.colorItems.get(j));
                        }
                    }
                    activity.setupFrameList();
                }
                else
                {
                    activity.stickerSelectPanel.setVisibility(View.GONE);
                    activity.separator.setVisibility(View.GONE);
                }
                activity.openClosedLayout(activity.mainPanelView);
                try
                {
                    // A failure while building the adapter is logged, and the panel stays open.
                    activity.colorList.setAdapter(new GradientAdapter(activity, new ColorPanelCallbacks(activity, gson2)));
                }
                catch (Exception e5) {
                    e5.printStackTrace();
                }
                return;
            }
        }
    }
}
