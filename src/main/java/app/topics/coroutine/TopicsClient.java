package app.topics.coroutine;

import coroutines.CoroutineRunner;
import coroutines.Dispatchers;

import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.os.Build;

import dispatch.DefaultDispatcher;
import extensions.SdkExtensions;
import results.TopicsResult;
import slots.DispatcherHolder;
import sources.TopicsSource;
import topicsdata.LegacyTopicsDataSource;
import topicsdata.PlatformTopicsDataSource;
import app.topics.data.TopicsDataSource;
import topicsdata.TopicsRequest;

import com.google.android.gms.internal.ads.JK;
import com.google.android.gms.internal.ads.yO;

/**
 * Wraps a topics data source picked from the device's SDK extension level.
 */
public final class TopicsClient {

    public final TopicsSource delegate;

    public TopicsClient(final TopicsDataSource topicsDataSource) {
        delegate = topicsDataSource;
    }

    /**
     * Returns null when no source fits the device, so callers must handle having no client.
     */
    public static final TopicsClient create(final Context context) {
        JK.k("context", context);
        TopicsDataSource platformTopicsDataSource;
        int first;
        final SdkExtensions inst = SdkExtensions.INSTANCE;
        // The extension version is read only on API 30 and above. Older devices count as 0, which
        // selects no source.
        if (Build.VERSION.SDK_INT >= 30) {
            first = inst.getExtensionVersion();
        } else {
            first = 0;
        }
        // Version 5 or above uses the platform source, and exactly 4 uses the legacy one. Anything
        // lower yields null.
        if (first >= 5) {
            final Object systemService = context.getSystemService(TopicsManager.class);
            JK.j("context.getSystemService\u2026opicsManager::class.java)", systemService);
            platformTopicsDataSource = new PlatformTopicsDataSource((TopicsManager) systemService);
        } else if (Build.VERSION.SDK_INT >= 30 && inst.getExtensionVersion() == 4) {
            final Object systemService2 = context.getSystemService(TopicsManager.class);
            JK.j("context.getSystemService\u2026opicsManager::class.java)", systemService2);
            LegacyTopicsDataSource legacyTopicsDataSource = new LegacyTopicsDataSource((TopicsManager) systemService2);
            platformTopicsDataSource = legacyTopicsDataSource;
        } else {
            platformTopicsDataSource = null;
        }
        return (platformTopicsDataSource != null) ? new TopicsClient(platformTopicsDataSource) : null;
    }

    /**
     * The request is required. The fetch runs through CoroutineRunner with the IO dispatcher slot,
     * and its outcome is returned directly.
     */
    public TopicsResult getTopics(final TopicsRequest topicsRequest) {
        JK.k("request", topicsRequest);
        final DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        return CoroutineRunner.run(JK.e(yO.a(DispatcherHolder.IO), new TopicsFetchCoroutine(this, topicsRequest, null)));
    }
}
