/*
 * Adapts a Retrofit callback into one of four behaviours chosen by kind: showing the result of a
 * name-meaning lookup on TexttoplayActivity, completing a CompletableFuture with the body or
 * failing it on an error status, completing a CompletableFuture with the whole response, or
 * handing the reply to another Callback through an Executor. What context and payload hold depends
 * on kind, and each branch casts them to the type it expects, so a mismatched pair fails with
 * ClassCastException when a reply arrives.
 */
package app.nameinput;

import android.widget.Toast;

import java.util.concurrent.CompletableFuture;

import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Callbacks for the name-meaning lookup, for completing a CompletableFuture with a
 * response or failure, and for handing a callback on to an executor.
 */
public final class DispatchCallback implements Callback {
    public final int kind; // 0 = name-meaning lookup, 1 = body future, 2 = response future, other = executor
    /**
     * The TexttoplayActivity for kind 0 and the Executor for any kind other than 0, 1 or 2; kinds
     * 1 and 2 ignore it.
     */
    public final Object context;
    /**
     * The looked-up name String for kind 0, the CompletableFuture for kinds 1 and 2, and the
     * Callback to hand off to otherwise.
     */
    public final Object payload;

    public DispatchCallback(Object context, int kind, Object payload) {
        this.kind = kind;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (kind) {
            case 0: {
                java.util.ArrayList<com.ralvivik.MeaningPojo> meanings =
                        (java.util.ArrayList<com.ralvivik.MeaningPojo>) response.body();
                // An error status has no body: it is a failed lookup.
                if (meanings == null) {
                    onFailure(call, new HttpException(response));
                    break;
                }
                int i = 0;
                if (!meanings.isEmpty()) {
                    com.main.TexttoplayActivity activity = (com.main.TexttoplayActivity) context;
                    activity.resultLayout.setVisibility(android.view.View.GONE);
                    activity.errorLayout.setVisibility(android.view.View.VISIBLE);
                    java.util.ArrayList<String> meaningStrings = new java.util.ArrayList<>();
                    while (i < meanings.size()) {
                        meaningStrings.add(" " + meanings.get(i).getMeaning());
                        i++;
                    }
                    // Each meaning is prefixed with a space and the parts are joined with commas,
                    // so meanings "Brave" and "Kind" give " Brave, Kind".
                    String data = android.text.TextUtils.join(",", meaningStrings);
                    android.content.Intent intent = new android.content.Intent(activity, com.lanratro.activity.MeaningActivity.class);
                    // The name is upper-cased here, while the empty-list branch below passes it
                    // unchanged as reqName.
                    intent.putExtra("name", ((String) payload).toUpperCase());
                    intent.putExtra("meaning", data);
                    activity.startActivity(intent);
                } else {
                    // An empty list means the name has no stored meaning, so the user is sent to
                    // the screen for requesting it instead.
                    com.main.TexttoplayActivity activity = (com.main.TexttoplayActivity) context;
                    activity.resultLayout.setVisibility(android.view.View.GONE);
                    activity.errorLayout.setVisibility(android.view.View.VISIBLE);
                    android.content.Intent intent = new android.content.Intent(activity, com.lanratro.activity.RequestNameActivity.class);
                    intent.putExtra("reqName", (String) payload);
                    activity.startActivity(intent);
                }
                break;
            }
            case 1:
                // A non-2xx status fails the future with an HttpException built from the response
                // instead of completing it with a body.
                if (response.isSuccessful()) {
                    ((CompletableFuture) payload).complete(response.body());
                } else {
                    ((CompletableFuture) payload).completeExceptionally(
                            new HttpException(response));
                }
                break;
            // Kind 2 completes with the Response whatever its status, leaving the status check to
            // whoever waits on the future.
            case 2:
                ((CompletableFuture) payload).complete(response);
                break;
            default: {
                Object executor = context;
                // The wrapped callback runs on the executor's thread rather than on the thread
                // this reply was delivered on.
                Callback callback = (Callback) payload;
                ((Executor) executor).execute(() -> callback.onResponse(call, response));
                break;
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (kind) {
            case 0: {
                com.main.TexttoplayActivity activity = (com.main.TexttoplayActivity) context;
                activity.resultLayout.setVisibility(android.view.View.GONE);
                activity.errorLayout.setVisibility(android.view.View.VISIBLE);
                Toast.makeText(activity, "Something went wrong !!", Toast.LENGTH_SHORT).show();
                break;
            }
            // Both future kinds fail with the original throwable, so a network error reaches
            // waiters unchanged.
            case 1:
            case 2:
                ((CompletableFuture) payload).completeExceptionally(t);
                break;
            default: {
                Object executor = context;
                Callback callback = (Callback) payload;
                ((Executor) executor).execute(() -> callback.onFailure(call, t));
                break;
            }
        }
    }
}
