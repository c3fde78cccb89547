package ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.downloader.PRDownloader;
import com.main.all.DisplayActivity;
import com.ralvivik.TemplateNamePojo;
import com.ralvivik.TemplatePojo;

import app.display.listeners.ColorPickerHandler;
import prefs.PrefsHelper;
import storage.FileUtils;
import textsticker.TextInfo;
import textsticker.TextSticker;

/**
 * Editor work posted on the canvas so that it runs once the canvas has its size. Kind 9 adds a
 * text sticker for a typed text; kind 10 downloads a template's missing fonts behind a loading
 * dialog, then applies the template (at once when no font is missing).
 */
public final class DelayedTask implements Runnable {
    public final DisplayActivity activity;
    public final int kind;
    public final Object arg;

    public DelayedTask(DisplayActivity activity, int kind, Object arg) {
        this.activity = activity;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 9) {
            addText((String) arg);
        } else {
            loadTemplateFonts((TemplatePojo) arg);
        }
    }

    private void addText(String text) {
        int width = activity.canvasLayout.getWidth();
        int height = activity.canvasLayout.getHeight();
        TextSticker sticker = new TextSticker(activity);
        sticker.mainWidth = width;
        sticker.mainHeight = height;
        TextInfo info = new TextInfo();
        info.text = text;
        // One tenth of the canvas per letter, between half and all of its width.
        info.width = Math.min(width, Math.max(width * 5 / 10, text.length() * width / 10));
        info.height = width / 4;
        info.x = (width - info.width) / 2f;
        info.y = (height - info.height) / 2f;
        info.textColor = Color.WHITE;
        sticker.setTextInfo(info);
        sticker.hideFlippedText();
        String font = PrefsHelper.getString("FONT_STYLE", "f14.otf");
        try {
            if (font.equalsIgnoreCase("f14.otf")) {
                sticker.setTextTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/" + font));
            } else {
                sticker.setTextTypeface(Typeface.createFromFile(FileUtils.getFontDirectory() + "/" + font));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        sticker.setFlippedShadowShader(true);
        sticker.setRealTextShader(true);
        sticker.borderHandler = activity;
        activity.canvasLayout.addView(sticker);
        activity.currentTextSticker = sticker;
        activity.onTouchDown(sticker);
    }

    private void loadTemplateFonts(TemplatePojo pojo) {
        activity.missingFonts.clear();
        for (TemplateNamePojo namePojo : pojo.getTemplateNamePojos()) {
            String font = namePojo.getFontName();
            if (font != null && !font.isEmpty() && !activity.isFontDownloaded(font)) {
                activity.missingFonts.add(font);
            }
        }
        activity.pendingFontDownloads = activity.missingFonts.size();
        if (activity.pendingFontDownloads == 0) {
            activity.applyTemplate(pojo);
            return;
        }
        activity.loadingDialog = new Dialog(activity);
        activity.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        activity.loadingDialog.setCancelable(false);
        activity.loadingDialog.setContentView(2131558502);
        activity.loadingDialog.show();
        DisplayActivity.createFontFolder();
        for (Object font : activity.missingFonts) {
            PRDownloader.download(PrefsHelper.getString("KEY_AS", "") + "fonts/" + font, FileUtils.getFontDirectory(), (String) font)
                    .build()
                    .start(new ColorPickerHandler(activity, pojo));
        }
    }
}
