/*
 * Dialog button listener that cancels its dialog, whichever button index is passed.
 */
package app.glide;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

/**
 * Every mode only cancels the dialog.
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
                // Only mode 0 checks for a null dialog, failing at once with the name "dialog";
                // the other modes fail on the cancel call instead.
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.cancel();
                return;
            case 1:
                dialogInterface.cancel();
                return;
            case 2:
                dialogInterface.cancel();
                return;
            case 3:
                dialogInterface.cancel();
                return;
            default :
                dialogInterface.cancel();
        }
    }
}
