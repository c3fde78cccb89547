/*
 * One instance per tool button, with the tool fixed at construction. onClick switches on it and
 * acts on the drawing screen's brush panel, canvas view and static undo stack. Undo and clear keep
 * undoStack in step with the canvas. Any tool value other than 0 to 3 captures frameidbg into
 * Glob.final_bit and then opens NewEditActivity.
 */
package listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.fendano.Subfile.Glob;
import com.fendano.activity.NewDrawActivity;
import com.fendano.activity.NewEditActivity;

/**
 * The sand drawing screen's tool bar: 0 home (back to the sand picker), 1 shows or hides the brush
 * panel, 2 undoes the last stroke, 3 clears every stroke, 4 hands the drawing on to the editor.
 */
public class ToolClickListener implements View.OnClickListener {
    public final NewDrawActivity activity;
    public final int tool;

    public ToolClickListener(NewDrawActivity activity, int tool) {
        this.activity = activity;
        this.tool = tool;
    }

    @Override
    public void onClick(View view) {
        switch (tool) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                activity.l_pinceles.setVisibility(activity.l_pinceles.getVisibility() == View.VISIBLE
                        ? View.INVISIBLE : View.VISIBLE);
                break;
            case 2:
                activity.pintarV.deshacer();
                // The check keeps an undo with nothing drawn from calling remove(-1).
                if (!NewDrawActivity.undoStack.isEmpty()) {
                    NewDrawActivity.undoStack.remove(NewDrawActivity.undoStack.size() - 1);
                }
                break;
            case 3:
                activity.pintarV.borrar();
                NewDrawActivity.undoStack.clear();
                break;
            default:
                // The cache is enabled only for this capture. Bitmap.createBitmap copies it before
                // disabling, which releases the cached bitmap.
                NewDrawActivity.frameidbg.setDrawingCacheEnabled(true);
                NewDrawActivity.frameidbg.buildDrawingCache();
                Glob.final_bit = Bitmap.createBitmap(NewDrawActivity.frameidbg.getDrawingCache());
                NewDrawActivity.frameidbg.setDrawingCacheEnabled(false);
                activity.startActivity(new Intent(activity, NewEditActivity.class));
                break;
        }
    }
}
