package app.glide;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.MyAdActivity;
import com.main.MainActivity;
import com.main.all.DisplayActivity;
import com.fenbeTro.EditTextActivity;
import com.fendano.activity.NewEditActivity;

import java.util.ArrayList;

/**
 * Every mode only cancels the dialog. Each branch reads a static field of another class, which
 * initializes that class if it has not been loaded yet.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogCancelListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode){
            case 0:
                int i2 = MyAdActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.cancel();
                return;
            case 1:
                int i3 = MainActivity.NO_VALUE;
                dialogInterface.cancel();
                return;
            case 2:
                ArrayList items = DisplayActivity.items;
                dialogInterface.cancel();
                return;
            case 3:
                FrameLayout containerLayout = EditTextActivity.containerLayout;
                dialogInterface.cancel();
                return;
            default :
                int i5 = NewEditActivity.DEFAULT_ID;
                dialogInterface.cancel();
        }
    }
}
