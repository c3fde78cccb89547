/*
 * Gives callers a future-based way to fetch ad topics. create picks a TopicsManager-backed data
 * source by the device's ad services extension version, and returns null when none fits. getTopics
 * then runs the fetch for one request as a coroutine on the main dispatcher, through a
 * TopicsFetchCoroutine that receives this client. It exposes the result as a ListenableFuture.
 */
package app.topics.coroutine;

import androidx.privacysandbox.ads.adservices.internal.AdServicesInfo;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.os.Build;

import app.topics.data.LegacyTopicsDataSource;
import app.topics.data.PlatformTopicsDataSource;
import app.topics.data.TopicsDataSource;

public final class TopicsClient {

    /**
     * This source makes the actual topics call, and it is never null when the client is built
     * through create.
     */
    public final TopicsDataSource delegate;

    public TopicsClient(final TopicsDataSource topicsDataSource) {
        delegate = topicsDataSource;
    }

    public static final TopicsClient create(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        TopicsDataSource dataSource;
        int extensionVersion;
        final AdServicesInfo adServicesInfo = AdServicesInfo.INSTANCE;
        // Below API 30 the version is not queried and counts as 0, which falls through to the null
        // case.
        if (Build.VERSION.SDK_INT >= 30) {
            extensionVersion = adServicesInfo.version();
        } else {
            extensionVersion = 0;
        }
        // Extension version 5 or higher gives the platform source, and exactly 4 on API 30 or
        // later gives the legacy source. Versions 0 to 3 give no client.
        if (extensionVersion >= 5) {
            final Object systemService = context.getSystemService(TopicsManager.class);
            // This throws if the system returns no TopicsManager, instead of building a source
            // around null.
            Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService\u2026opicsManager::class.java)");
            dataSource = new PlatformTopicsDataSource((TopicsManager) systemService);
        } else if (Build.VERSION.SDK_INT >= 30 && adServicesInfo.version() == 4) {
            final Object systemService = context.getSystemService(TopicsManager.class);
            Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService\u2026opicsManager::class.java)");
            LegacyTopicsDataSource legacyTopicsDataSource = new LegacyTopicsDataSource((TopicsManager) systemService);
            dataSource = legacyTopicsDataSource;
        } else {
            dataSource = null;
        }
        return (dataSource != null) ? new TopicsClient(dataSource) : null;
    }

    /**
     * The request is required. The fetch runs as an async on the main dispatcher, and its
     * outcome is returned as a ListenableFuture.
     */
    public ListenableFuture getTopics(final GetTopicsRequest topicsRequest) {
        Intrinsics.checkNotNullParameter(topicsRequest, "request");
        final Dispatchers defaultDispatcher = Dispatchers.INSTANCE;
        // The coroutine is scheduled as soon as getTopics is called, because
        // CoroutineStart.DEFAULT starts it immediately. The returned future completes when the
        // coroutine finishes.
        return CoroutineAdapterKt.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TopicsFetchCoroutine(this, topicsRequest)), "Deferred.asListenableFuture");
    }
}
