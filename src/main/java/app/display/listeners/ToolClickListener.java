/*
 * Dispatches a click to one editor action on a DisplayActivity, picked by the index fixed at
 * construction. Four branches restore a short recent list from storage: gradients under
 * RECENT_GRADIENTS in case 0 and the default, sticker colors under RECENT_COLOR_TABC in case 13,
 * and multi-colors under RECENT_MULTI_COLOR in case 16. Each branch parses the stored JSON and
 * seeds the in-memory list only while that list is empty. Cases 0 and 16 then put the current
 * value in front when it is new, dropping the last entry once three or more are held, and they
 * save, reload and repopulate. Cases 4 to 7 and 15 share selectedGradientStop and the visibility
 * of the third gradient frame, so they must agree on the 0, 1, 2 numbering.
 */
package app.display.listeners;

import android.graphics.Color;
import android.view.Window;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import app.adapter.RecentMultiColorAdapter;
import app.adapter.PaletteAdapter;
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

/**
 * One listener for many editor buttons. index picks the action, and values above 28 fall to the
 * default branch.
 */
public final class ToolClickListener implements View.OnClickListener
{
    /**
     * Chosen once per button, and the same class serves every button, so this number alone decides
     * which action runs.
     */
    public final int index;
    public final DisplayActivity activity;

    public ToolClickListener(DisplayActivity activity, int index)
    {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Cases 0 to 22 and case 25 have no try/catch, so an exception there reaches the view
        // system. Cases 23, 24, 26, 27 and 28 catch and print, and the default branch catches only
        // around its adapter step.
        switch (index)
        {
            case 0:
            {
                // The same Gson writes the updated list and parses it back further down.
                Gson gson = new Gson();
                String gradientJson = PrefsHelper.getString("RECENT_GRADIENTS", "");
                Type gradientType = new StringListTypeTokenI().getType();
                // An empty string means no saved gradients, so the recent row is hidden.
                if (!gradientJson.isEmpty())
                {
                    // This runs only when something is stored. The entries are strings and are
                    // copied as they are, unlike the sticker colors in case 13, which are parsed
                    // to integers.
                    activity.savedGradients = gson.fromJson(gradientJson, gradientType);
                    activity.recentGradientsRow.setVisibility(View.VISIBLE);
                    activity.recentGradientsDivider.setVisibility(View.VISIBLE);
                    // recentGradients is seeded only while empty, so a reopen adds no duplicates.
                    if (activity.recentGradients.size() <= 0)
                    {
                        for (int i = 0; i < activity.savedGradients.size(); i++)
                        {
                            activity.recentGradients.add(activity.savedGradients.get(i));
                        }
                    }
                    activity.populateRecentGradients();
                }
                else
                {
                    activity.recentGradientsRow.setVisibility(View.GONE);
                    activity.recentGradientsDivider.setVisibility(View.GONE);
                }
                // The panel opens after the restore but before the current gradient is added. When
                // a list was stored, populateRecentGradients therefore runs twice in one click.
                activity.showPanel(activity.gradientsPanel);
                // Keep the three most recent gradients, newest first.
                if (activity.recentGradients.size() < 3)
                {
                    // Example: [G1, G2] with customGradient G3 gives [G3, G1, G2]. A gradient that
                    // is already present keeps its place.
                    if (!activity.recentGradients.contains(activity.customGradient))
                    {
                        activity.recentGradients.add(0, activity.customGradient);
                    }
                }
                else if (!activity.recentGradients.contains(activity.customGradient))
                {
                    // remove takes size - 1 as a position, so with three entries it drops index 2,
                    // the oldest. For example, [G1, G2, G3] and a new G4 give [G4, G1, G2].
                    activity.recentGradients.remove(activity.recentGradients.size() - 1);
                    activity.recentGradients.add(0, activity.customGradient);
                }
                // Saved, then read back, so savedGradients matches what is stored before
                // populateRecentGradients rebuilds.
                PrefsHelper.putString("RECENT_GRADIENTS", gson.toJson(activity.recentGradients));
                activity.savedGradients = gson.fromJson(PrefsHelper.getString("RECENT_GRADIENTS", ""), new StringListTypeTokenJ().getType());
                activity.populateRecentGradients();
                // Only this case shows styleLayout and hides colorPanel after the panel is filled.
                // The default branch opens the same panel without doing so.
                activity.styleLayout.setVisibility(View.VISIBLE);
                activity.colorPanel.setVisibility(View.GONE);
                return;
            }
            case 1:
                // Cases 1 and 2 open the gradient panel without touching the recent list.
                activity.showPanel(activity.gradientsPanel);
                return;
            case 2:
                activity.showPanel(activity.gradientsPanel);
                return;
            case 3:
                activity.showPanel(activity.textOptionsPanel);
                return;
            case 4:
                // Back to two-color mode. The third frame is hidden and gradientButton shown,
                // which case 15 reverses.
                activity.gradientFrame3.setVisibility(View.GONE);
                activity.threeStopsButton.setVisibility(View.VISIBLE);
                // The selection moves to stop 0, so it never points at the third frame that was
                // just hidden.
                activity.highlightGradientFrame(activity.gradientFrame1);
                activity.selectedGradientStop = 0;
                // Drop the alpha digits of both colors.
                String gradStart = Integer.toHexString(activity.gradientColor1);
                String gradEnd = Integer.toHexString(activity.gradientColor2);
                activity.currentTextSticker.setShaderTwoColor("#" + gradStart.substring(2), "#" + gradEnd.substring(2));
                // Format "#rrggbb,#rrggbb". Case 0 stores this string as a recent gradient.
                activity.customGradient = "#" + gradStart.substring(2) + ",#" + gradEnd.substring(2);
                return;
            case 5:
                // Cases 5 to 7 change only the highlight and selectedGradientStop. No color or
                // shader is touched.
                activity.highlightGradientFrame(activity.gradientFrame1);
                // selectedGradientStop 0, 1 and 2 match gradientFrame1, 2 and 3 here and in cases 6, 7
                // and 15.
                activity.selectedGradientStop = 0;
                return;
            case 6:
                activity.highlightGradientFrame(activity.gradientFrame2);
                activity.selectedGradientStop = 1;
                return;
            case 7:
                activity.highlightGradientFrame(activity.gradientFrame3);
                activity.selectedGradientStop = 2;
                return;
            case 8:
                activity.highlightMultiColorFrame(activity.multiColorFrame1);
                // The second argument, 1 to 5, matches multiColorFrame1 to multiColorFrame5 in cases 8 to
                // 12.
                activity.setupMultiColorPicker(activity.multiColorCard1, 1);
                // The frame highlight moves first, then the picker is set up for the card of the
                // same slot.
                return;
            case 9:
                activity.highlightMultiColorFrame(activity.multiColorFrame2);
                activity.setupMultiColorPicker(activity.multiColorCard2, 2);
                return;
            case 10:
                activity.highlightMultiColorFrame(activity.multiColorFrame3);
                activity.setupMultiColorPicker(activity.multiColorCard3, 3);
                return;
            case 11:
                activity.highlightMultiColorFrame(activity.multiColorFrame4);
                activity.setupMultiColorPicker(activity.multiColorCard4, 4);
                return;
            case 12:
                activity.highlightMultiColorFrame(activity.multiColorFrame5);
                activity.setupMultiColorPicker(activity.multiColorCard5, 5);
                return;
            case 13:
                // Unlike case 13 of PanelClickListener, the panel opens before the restore, and
                // nothing is written back to RECENT_COLOR_TABC.
                activity.showPanel(activity.stickerColorPanel);
                Gson gson = new Gson();
                String json = PrefsHelper.getString("RECENT_COLOR_TABC", "");
                Type styleType = new StringListTypeTokenK().getType();
                if (!json.isEmpty())
                {
                    activity.savedStickerColors = gson.fromJson(json, styleType);
                    activity.recentStickerColorsRow.setVisibility(View.VISIBLE);
                    activity.recentStickerColorsDivider.setVisibility(View.VISIBLE);
                    // Seeded only while empty. Entries must parse as integers, as in
                    // PanelClickListener. No new entry is added here.
                    if (activity.recentStickerColors.size() <= 0)
                    {
                        for (int i = 0; i < activity.savedStickerColors.size(); i++)
                        {
                            activity.recentStickerColors.add(Integer.parseInt(activity.savedStickerColors.get(i)));
                        }
                    }
                    activity.populateRecentStickerColors();
                }
                else
                {
                    // With nothing stored the row is hidden, and since this case saves nothing, it
                    // stays hidden on the next open as well.
                    activity.recentStickerColorsRow.setVisibility(View.GONE);
                    activity.recentStickerColorsDivider.setVisibility(View.GONE);
                }
                // The same Gson travels to ColorPanelCallbacks with the activity.
                activity.stickerColorList.setAdapter(new PaletteAdapter(activity, new ColorPanelCallbacks(activity, gson)));
                return;
            case 14:
                activity.showPanel(activity.rootPanel);
                return;
            case 15:
                // Opens the third gradient stop and hides gradientButton until case 4 restores it.
                activity.gradientFrame3.setVisibility(View.VISIBLE);
                activity.highlightGradientFrame(activity.gradientFrame3);
                activity.selectedGradientStop = 2;
                activity.threeStopsButton.setVisibility(View.GONE);
                return;
            case 16:
                // Follows the same restore-and-push pattern as case 0, but on lists held by
                // textColorPagerAdapter. The current value is compared and stored as
                // customMultiColor.toString().
                activity.showPanel(activity.textColorPanel);
                Gson multiGson = new Gson();
                String multiJson = PrefsHelper.getString("RECENT_MULTI_COLOR", "");
                Type multiType = new StringListTypeTokenN().getType();
                if (!multiJson.isEmpty())
                {
                    // savedMultiColors, recentMultiColors and the row views all live on
                    // textColorPagerAdapter, not on the activity, so this case relies on that
                    // adapter already existing.
                    activity.textColorPagerAdapter.savedMultiColors = multiGson.fromJson(multiJson, multiType);
                    activity.textColorPagerAdapter.recentMultiContainer.setVisibility(View.VISIBLE);
                    activity.textColorPagerAdapter.recentMultiDivider.setVisibility(View.VISIBLE);
                    // The recent multi-color list is seeded only while empty.
                    if (activity.textColorPagerAdapter.recentMultiColors.size() <= 0)
                    {
                        for (int j = 0; j < activity.textColorPagerAdapter.savedMultiColors.size(); j++)
                        {
                            activity.textColorPagerAdapter.recentMultiColors.add(activity.textColorPagerAdapter.savedMultiColors.get(j));
                        }
                    }
                    // Runs on the restored list before the current multi-color is pushed. When a
                    // list was stored, populateMultiColors therefore runs twice in one click.
                    activity.textColorPagerAdapter.populateMultiColors();
                }
                else
                {
                    activity.textColorPagerAdapter.recentMultiContainer.setVisibility(View.GONE);
                    activity.textColorPagerAdapter.recentMultiDivider.setVisibility(View.GONE);
                }
                // Shown even when nothing is saved, overriding the GONE from the branch above.
                activity.textColorPagerAdapter.recentMultiContainer.setVisibility(View.VISIBLE);
                activity.textColorPagerAdapter.recentMultiDivider.setVisibility(View.VISIBLE);
                // The cast needs the adapter to be a RecentMultiColorAdapter. Its selectedPosition
                // becomes -1, below any list index, before the refresh.
                if (activity.textColorPagerAdapter.recentMultiView.getAdapter() != null)
                {
                    ((RecentMultiColorAdapter) activity.textColorPagerAdapter.recentMultiView.getAdapter()).selectedPosition = -1;
                    ((RecentMultiColorAdapter) activity.textColorPagerAdapter.recentMultiView.getAdapter()).notifyDataSetChanged();
                }
                // With no customMultiColor nothing is added, but the list is still saved and reloaded.
                if (activity.customMultiColor != null)
                {
                    // Example: stored [M1, M2, M3] and a customMultiColor whose string is M4 give
                    // [M4, M1, M2]. Two objects with equal toString values count as the same
                    // entry.
                    if (activity.textColorPagerAdapter.recentMultiColors.size() < 3)
                    {
                        if (!activity.textColorPagerAdapter.recentMultiColors.contains(activity.customMultiColor.toString()))
                        {
                            activity.textColorPagerAdapter.recentMultiColors.add(0, activity.customMultiColor.toString());
                        }
                    }
                    else if (!activity.textColorPagerAdapter.recentMultiColors.contains(activity.customMultiColor.toString()))
                    {
                        activity.textColorPagerAdapter.recentMultiColors.remove(activity.textColorPagerAdapter.recentMultiColors.size() - 1);
                        activity.textColorPagerAdapter.recentMultiColors.add(0, activity.customMultiColor.toString());
                    }
                }
                PrefsHelper.putString("RECENT_MULTI_COLOR", multiGson.toJson(activity.textColorPagerAdapter.recentMultiColors));
                activity.textColorPagerAdapter.savedMultiColors = multiGson.fromJson(PrefsHelper.getString("RECENT_MULTI_COLOR", ""), new StringListTypeTokenO().getType());
                activity.textColorPagerAdapter.populateMultiColors();
                return;
            case 17:
                // Cases 17 and 18 open the text color panel without the restore that case 16 does.
                activity.showPanel(activity.textColorPanel);
                return;
            case 18:
                activity.showPanel(activity.textColorPanel);
                return;
            case 19:
                // A fresh ColorChangeListener is attached on every click, replacing the previous
                // one.
                activity.shadowColorPicker.setColorListener(new ColorChangeListener(2, activity));
                // Brightness is reset to 1.0 and linked before the lifecycle owner is set,
                // matching ColorPickerHandler.onClear.
                activity.shadowColorBrightness.setSelectorPosition(1.0F);
                activity.shadowColorPicker.attachBrightnessSlider(activity.shadowColorBrightness);
                activity.shadowColorPicker.setLifecycleOwner(activity);
                activity.showPanel(activity.shadowColorPanel);
                return;
            case 20:
            {
                // startActivity throws ActivityNotFoundException if nothing handles the intent,
                // and this case does not catch it.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://instagram.com/sample_profile")));
                return;
            }
            case 21:
            {
                // Starts PremiumActivity on top. This activity is not finished here, so it stays
                // underneath.
                activity.startActivity(new Intent(activity, PremiumActivity.class));
                return;
            }
            case 22:
            {
                // Acts as if the back button were pressed, so whatever DisplayActivity does on
                // back runs here.
                activity.onBackPressed();
                return;
            }
            case 23:
            {
                try
                {
                    // If showPanel throws, the error is printed and the click does nothing more.
                    activity.showPanel(activity.shadowOptionsPanel);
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
                try
                {
                    // Toggle between the front text and the flipped text.
                    if (activity.currentTextSticker.getFlipedtext().getVisibility() == View.VISIBLE)
                    {
                        // Going back to the front text restores the real text's shadow radius and
                        // offsets, while the flipped branch animates them to zero. Both use
                        // shadowColor.
                        activity.flippedTextShown = false;
                        activity.currentTextSticker.setShadow(activity.currentTextSticker.getRealtext().getShadowRadius(),
                            activity.currentTextSticker.getRealtext().getShadowDx(),
                            activity.currentTextSticker.getRealtext().getShadowDy(),
                            activity.shadowColor);
                        // Each branch sets the same five views to opposite visibilities. The front
                        // text shows the lower controls, shadow tools and rotation panel, and the
                        // flipped text shows the distance tool and the opacity row instead.
                        activity.distanceToolLayout.setVisibility(View.GONE);
                        activity.lowerControlsLayout.setVisibility(View.VISIBLE);
                        activity.shadowToolLayout.setVisibility(View.VISIBLE);
                        activity.rotationPanel.setVisibility(View.VISIBLE);
                        activity.flippedOpacityRow.setVisibility(View.GONE);
                        // 300 ms, and repeat 0 plays the slide once.
                        YoYo.with(Techniques.SlideInUp).duration(300L).repeat(0).playOn(activity.scrollView);
                        activity.flippedOpacityRow.setVisibility(View.GONE);
                        // The two icon resources alternate with the flip state.
                        activity.flipButton.setImageResource(2131231164);
                        activity.currentTextSticker.hideFlippedText();
                    }
                    else
                    {
                        // flippedTextShown mirrors the branch taken, but the test above reads the
                        // flipped view's visibility, not this flag.
                        activity.flippedTextShown = true;
                        activity.currentTextSticker.setShadow(0.0F, 0.0F, 0.0F, activity.shadowColor);
                        activity.distanceToolLayout.setVisibility(View.VISIBLE);
                        activity.lowerControlsLayout.setVisibility(View.GONE);
                        activity.shadowToolLayout.setVisibility(View.GONE);
                        activity.rotationPanel.setVisibility(View.GONE);
                        activity.flippedOpacityRow.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.SlideInUp).duration(300L).repeat(0).playOn(activity.scrollView);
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
                activity.showPanel(activity.textOptionsPanel);
                return;
            case 26:
            {
                try
                {
                    // A new dialog is built on every click with a full-screen theme, and
                    // setCancelable(true) lets the back key close it.
                    Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    // A window feature must be requested before setContentView, or Android throws.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);
                    dialog.setContentView(2131558487);
                    // et_word, dialog_ok and dialog_cancel are looked up in the dialog's content,
                    // so they must exist in the layout set just above. A missing one ends in an
                    // exception that the catch below prints.
                    EditText editText = (EditText) dialog.findViewById(R.id.et_word);
                    // Focus moves to the field before the soft input is toggled.
                    editText.requestFocus();
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    ImageView ok = (ImageView) dialog.findViewById(R.id.dialog_ok);
                    ((ImageView) dialog.findViewById(R.id.dialog_cancel)).setOnClickListener(new DialogDismissKeyboardListener(activity, dialog, 0));
                    ok.setOnClickListener(new TextInputConfirmListener(activity, editText, dialog, 0));
                    // Shown only after both buttons are wired, so no tap can arrive before a
                    // listener exists.
                    dialog.show();
                    return;
                }
                catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 27:
            {
                try
                {
                    // The flag is written before the view lookup, so it is already false if the
                    // lookup or adapter setup throws.
                    PrefsHelper.putBoolean("KEY_DOT_PATTERN", false);
                    // Looked up in the activity's own layout. If it is missing, setVisibility
                    // throws, and the catch skips the adapter and the panel.
                    View dotFlip = activity.findViewById(R.id.dot_flip);
                    // INVISIBLE keeps the view's space in the layout, unlike the GONE used
                    // elsewhere in this class.
                    dotFlip.setVisibility(View.INVISIBLE);
                    // A new ThemeItemAdapter replaces the pattern list's adapter on every click.
                    activity.patternList.setAdapter(new ThemeItemAdapter(activity, new EditorCallbacks(0, activity), 0));
                    activity.showPanel(activity.patternPanel);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 28:
            {
                try
                {
                    // Both possible selections leave edit mode before updateStickerColorButton runs.
                    if (StickerAdapter.currentSticker != null)
                    {
                        StickerAdapter.currentSticker.setInEdit(false);
                    }
                    // activePhotoSticker is a separate selection on the activity and is checked
                    // independently of the adapter's static sticker.
                    if (activity.activePhotoSticker != null)
                    {
                        activity.activePhotoSticker.setInEdit(false);
                    }
                    activity.updateStickerColorButton();
                    int panelVisibility = activity.rootPanel.getVisibility();
                    // showPanel is skipped when rootPanel is already visible.
                    if (panelVisibility != View.VISIBLE)
                    {
                        activity.showPanel(activity.rootPanel);
                    }
                    // Borders are cleared whether or not the root panel was already visible.
                    activity.clearBorders();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default:
            {
                // Negative indices land here as well.
                Gson gradientGson = new Gson();
                String gradientJson = PrefsHelper.getString("RECENT_GRADIENTS", "");
                Type gradientType = new StringListTypeToken2().getType();
                // Same restore as case 0, but no new gradient is added here.
                if (!gradientJson.isEmpty())
                {
                    activity.savedGradients = gradientGson.fromJson(gradientJson, gradientType);
                    activity.recentGradientsRow.setVisibility(View.VISIBLE);
                    activity.recentGradientsDivider.setVisibility(View.VISIBLE);
                    if (activity.recentGradients.size() <= 0)
                    {
                        for (int j = 0; j < activity.savedGradients.size(); j++)
                        {
                            activity.recentGradients.add(activity.savedGradients.get(j));
                        }
                    }
                    activity.populateRecentGradients();
                }
                else
                {
                    activity.recentGradientsRow.setVisibility(View.GONE);
                    activity.recentGradientsDivider.setVisibility(View.GONE);
                }
                // The panel opens after the restore. Nothing is pushed or saved, so
                // RECENT_GRADIENTS stays as it was.
                activity.showPanel(activity.gradientsPanel);
                try
                {
                    // A failure while building the adapter is logged, and the panel stays open.
                    activity.gradientPresetList.setAdapter(new GradientAdapter(activity, new ColorPanelCallbacks(activity, gradientGson)));
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
