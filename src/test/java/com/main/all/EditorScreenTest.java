package com.main.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import prefs.PrefsHelper;
import storage.FileUtils;
import testing.TestUtil;
import textsticker.TextSticker;

@RunWith(RobolectricTestRunner.class)
public class EditorScreenTest {
    private HttpServer server;

    @Before
    public void storeConfig() throws Exception {
        // what the home screen stores from the content server's config before the editor opens
        server = TestUtil.startServer();
        String base = System.getProperty("content.server");
        try (Scanner in = new Scanner(new URL(base + "/appdata/config.json").openStream(), StandardCharsets.UTF_8.name())) {
            PrefsHelper.putString("KEY_ALL_APPS", in.useDelimiter("\\A").next());
        }
        PrefsHelper.putString("KEY_AS", base + "/assets/");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private DisplayActivity open(Intent intent) {
        return Robolectric.buildActivity(DisplayActivity.class, intent).setup().get();
    }

    @Test
    public void typedNameBecomesTheSelectedTextSticker() throws Exception {
        PrefsHelper.putString("TEMPLATE_STRING", "");
        DisplayActivity editor = open(new Intent(RuntimeEnvironment.getApplication(), DisplayActivity.class).putExtra("real_txt", "ANNA"));
        TestUtil.idleUntil(() -> editor.currentTextSticker != null, 5_000);

        assertFalse(editor.isFinishing());
        assertEquals("ANNA", editor.currentTextSticker.getText());
        assertTrue(editor.currentTextSticker.getBorderVisbilty());
        assertEquals(0, editor.mainPanel.getVisibility());
    }

    @Test
    public void templateDownloadsItsFontThenPlacesItsText() throws Exception {
        PrefsHelper.putString("TEMPLATE_STRING", "{\"background\":\"nature_green.png\",\"frame\":\"frame_a.png\","
                + "\"templateNamePojos\":[{\"text\":\"LOVE\",\"fontName\":\"bold.ttf\",\"customShaderType\":2,"
                + "\"shaderColor1\":\"#E91E63\",\"textWidth\":600,\"textHeight\":200,\"textX\":240,\"textY\":300,\"textOpacity\":1}]}");
        DisplayActivity editor = open(new Intent(RuntimeEnvironment.getApplication(), DisplayActivity.class));
        TestUtil.idleUntil(() -> editor.currentTextSticker != null, 10_000);

        assertFalse(editor.isFinishing());
        assertTrue(new File(FileUtils.getFontDirectory(), "bold.ttf").length() > 0);
        TextSticker text = editor.currentTextSticker;
        assertEquals("LOVE", text.getText());
        assertEquals(editor.canvasLayout, text.getParent());
    }
}
