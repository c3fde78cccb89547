/*
 * Adapts a ready-made Intent to the activity-result contract. The input Intent is launched as it
 * is, and the returned code and data come back wrapped in an ActivityResult.
 */
package activityresult;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.ActivityResult;


public final class IntentResultContract extends ActivityResultContract {

    @Override
    public final Object parseResult(final int resultCode, final Intent intent) {
        return new ActivityResult(resultCode, intent);
    }

    @Override
    public final Intent createIntent(final Context context, final Object input) {
        // The input must be an Intent or this cast throws. The same instance is returned
        // unchanged.
        final Intent intent = (Intent) input;
        Intrinsics.checkNotNullParameter(context, "context");
        return intent;
    }
}
