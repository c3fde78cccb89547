/*
 * Answers whether the device has an active network that is connected, using ConnectivityManager.
 * The check is static, so it needs no instance.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Tells whether the device is online. */
public final class NetworkChecker {
    public static final Lazy<NetworkChecker> instance = LazyKt.lazy(NetworkChecker::new);

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no default network this is null, and null counts as offline rather than failing.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
