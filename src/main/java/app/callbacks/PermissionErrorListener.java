package app.callbacks;

import android.util.Log;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Dexter's error callback for the storage requests; kind and target tell which request failed.
 */
public final class PermissionErrorListener implements PermissionRequestErrorListener {
    public final int kind;
    public final Object target;

    public PermissionErrorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onError(DexterError dexterError) {
        Log.e("Dexter", "permission request " + kind + " of " + target.getClass().getSimpleName() + " failed: " + dexterError);
    }
}
