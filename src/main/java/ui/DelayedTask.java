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
        DisplayActivity a = activity;
        int width = a.canvasLayout.getWidth();
        int height = a.canvasLayout.getHeight();
        TextSticker sticker = new TextSticker(a);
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
                sticker.setTextTypeface(Typeface.createFromAsset(a.getAssets(), "fonts/" + font));
            } else {
                sticker.setTextTypeface(Typeface.createFromFile(FileUtils.getFontDirectory() + "/" + font));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        sticker.setFlippedShadowShader(true);
        sticker.setRealTextShader(true);
        sticker.borderHandler = a;
        a.canvasLayout.addView(sticker);
        a.currentTextSticker = sticker;
        a.onTouchDown(sticker);
    }

    private void loadTemplateFonts(TemplatePojo pojo) {
        DisplayActivity a = activity;
        a.usedTemplateIds.clear();
        for (TemplateNamePojo namePojo : pojo.getTemplateNamePojos()) {
            String font = namePojo.getFontName();
            if (font != null && !font.isEmpty() && !a.isFontDownloaded(font)) {
                a.usedTemplateIds.add(font);
            }
        }
        a.selectedColorIndex = a.usedTemplateIds.size();
        if (a.selectedColorIndex == 0) {
            a.applyTemplate(pojo);
            return;
        }
        a.loadingDialog = new Dialog(a);
        a.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        a.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        a.loadingDialog.setCancelable(false);
        a.loadingDialog.setContentView(2131558502);
        a.loadingDialog.show();
        DisplayActivity.createAppFolder();
        for (Object font : a.usedTemplateIds) {
            PRDownloader.download(PrefsHelper.getString("KEY_AS", "") + "fonts/" + font, FileUtils.getFontDirectory(), (String) font)
                    .build()
                    .start(new ColorPickerHandler(a, pojo));
        }
    }
}
