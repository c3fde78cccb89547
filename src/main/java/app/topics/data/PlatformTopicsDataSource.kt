package app.topics.data

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest as TopicsRequest

/**
 * The source for AdServices extension version 5 and up (androidx.privacysandbox's
 * TopicsManagerApi33Ext5Impl): the platform request also says whether to record the observation.
 */
class PlatformTopicsDataSource(
    topicsManager: TopicsManager,
) : TopicsDataSource(topicsManager) {

    override fun buildRequest(request: TopicsRequest): GetTopicsRequest =
        GetTopicsRequest.Builder()
            .setAdsSdkName(request.adsSdkName)
            .setShouldRecordObservation(request.shouldRecordObservation)
            .build()
}
