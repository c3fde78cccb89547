/*
 * Pairs the editor activity with a list of drawable resource ids; PatternAdapter receives it for
 * the background and pattern lists.
 */
package app.editor;

import com.fenbeTro.EditTextActivity;

import java.util.ArrayList;

public final class DrawableList {
    public final EditTextActivity activity;
    public final ArrayList drawableIds;

    public DrawableList(EditTextActivity activity, ArrayList arrayList) {
        this.activity = activity;
        this.drawableIds = arrayList;
    }
}
