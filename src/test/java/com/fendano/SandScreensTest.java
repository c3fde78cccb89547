package com.fendano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fendano.Subfile.Glob;
import com.fendano.TextStickerDemo.TextDemoActivity;
import com.fendano.activity.NewDrawActivity;
import com.fendano.activity.NewEditActivity;
import com.fendano.activity.Select_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SandScreensTest {

    /** Clicks the view and returns the intent of the screen it started. */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void sandScreensOpenOneFromAnother() {
        Select_Activity picker = Robolectric.buildActivity(Select_Activity.class).setup().get();
        assertFalse(picker.isFinishing());

        Intent toDraw = click(picker, R.id.sandimage3);
        assertEquals(3, toDraw.getIntExtra("sand", 0));
        NewDrawActivity draw = Robolectric.buildActivity(NewDrawActivity.class, toDraw).setup().get();
        assertFalse(draw.isFinishing());

        // next: the drawing goes to the editor through Glob
        Intent toEdit = click(draw, R.id.iv_action);
        assertNotNull(Glob.final_bit);
        NewEditActivity edit = Robolectric.buildActivity(NewEditActivity.class, toEdit).setup().get();
        assertFalse(edit.isFinishing());

        Intent toText = click(edit, R.id.img_text);
        TextDemoActivity text = Robolectric.buildActivity(TextDemoActivity.class, toText).setup().get();
        assertFalse(text.isFinishing());
    }
}
