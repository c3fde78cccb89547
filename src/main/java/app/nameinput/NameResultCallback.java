/*
 * Handles the replies of two requests, chosen by kind: kind 0 reports a save attempt on
 * SaveActivity with a toast, and kind 1 finishes a name request on RequestNameActivity by hiding
 * its progress layout, showing its content layout and then either playing a success animation or
 * showing a toast. The target holder is cast to the activity each kind expects. Kind 1 reads the
 * activity's binding, which must already be set when a reply arrives, or an
 * UninitializedPropertyAccessException is thrown.
 */
package app.nameinput;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import base.ActivityHolder;
import bindings.ActivityBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.main.SaveActivity;
import com.lanratro.activity.RequestNameActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public final class NameResultCallback implements Callback {
    public final int kind; // 0 = save request, 1 = name request
    public final ActivityHolder target;

    public NameResultCallback(ActivityHolder target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        if (kind == 0) {
            // A failed save call gets the same toast as a save reply whose body reads "0".
            Toast.makeText((SaveActivity) target, "Something went wrong ! Try Again !", Toast.LENGTH_LONG).show();
        } else {
            RequestNameActivity activity = (RequestNameActivity) target;
            // Progress is swapped back for content before the toast, so the screen is usable again
            // after the failure.
            ActivityBinding progressBinding = activity.binding;
            if (progressBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LinearLayout) progressBinding.progressLayout).setVisibility(View.GONE);
            ActivityBinding contentBinding = activity.binding;
            if (contentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LinearLayout) contentBinding.contentLayout).setVisibility(View.VISIBLE);
            Toast.makeText(activity.getApplicationContext(), "Something went wrong !!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (kind == 0) {
            String body;
            try {
                ResponseBody responseBody = (ResponseBody) response.body();
                // The charset comes from the response content type. It falls back to UTF-8 when
                // the type or its charset is absent.
                body = responseBody.string();
            } catch (IOException e) {
                e.printStackTrace();
                // A body that cannot be read is treated like a body of "0", so it ends in the
                // failure toast.
                body = "0";
            }
            // Only a body equal to "0", ignoring case, counts as failure; any other text,
            // including an empty body, shows SUCCESS.
            if (body.equalsIgnoreCase("0")) {
                Toast.makeText((SaveActivity) target, "Something went wrong ! Try Again !", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText((SaveActivity) target, "SUCCESS", Toast.LENGTH_LONG).show();
            }
        } else {
            RequestNameActivity activity = (RequestNameActivity) target;
            Intrinsics.checkNotNullParameter(call, "call");
            ActivityBinding progressBinding = activity.binding;
            if (progressBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LinearLayout) progressBinding.progressLayout).setVisibility(View.GONE);
            ActivityBinding contentBinding = activity.binding;
            if (contentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LinearLayout) contentBinding.contentLayout).setVisibility(View.VISIBLE);
            // Only a body that is exactly "1" succeeds; a null body becomes the text "null"
            // through String.valueOf and so takes the toast branch, as does any other answer.
            if (Intrinsics.areEqual(String.valueOf(response != null ? (String) response.body() : null), "1")) {
                ActivityBinding successBinding = activity.binding;
                if (successBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LottieAnimationView) successBinding.successAnimation).setVisibility(View.VISIBLE);
                ActivityBinding animationBinding = activity.binding;
                if (animationBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LottieAnimationView animationView = (LottieAnimationView) animationBinding.successAnimation;
                animationView.playAnimation();
            } else {
                Toast.makeText(activity.getApplicationContext(), "Something went wrong !", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
