/*
 * Bridges the Jetpack Topics request and response types to the platform TopicsManager. getTopics
 * hands off to a private companion helper that converts the request with buildRequest, suspends
 * until the manager's callback reports, and maps each returned platform topic into the Jetpack
 * Topic type. Subclasses may override buildRequest to set more request fields.
 */
package app.topics.data

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import java.util.concurrent.Executor
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.core.os.asOutcomeReceiver
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest as TopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse as TopicsResult
import androidx.privacysandbox.ads.adservices.topics.Topic as TopicInfo

abstract class TopicsDataSource(
    val topicsManager: TopicsManager,
) {

    open suspend fun getTopics(request: TopicsRequest): TopicsResult {
        return fetchTopics(this, request)
    }

    /**
     * Only the SDK name is copied; other fields of the Jetpack request are dropped unless a
     * subclass overrides this.
     */
    open fun buildRequest(request: TopicsRequest): GetTopicsRequest =
        GetTopicsRequest.Builder()
            .setAdsSdkName(request.adsSdkName)
            .build()

    companion object {
        private suspend fun fetchTopics(
            dataSource: TopicsDataSource,
            request: TopicsRequest,
        ): TopicsResult {
            val getTopicsRequest = dataSource.buildRequest(request)
            val response: GetTopicsResponse = suspendCancellableCoroutine { cont ->
                val executor = Executor { it.run() }
                // Resumes the coroutine with the response, or throws the reported exception from
                // this suspend point.
                val callback = cont.asOutcomeReceiver<GetTopicsResponse, Exception>()
                dataSource.topicsManager.getTopics(getTopicsRequest, executor, callback)
            }
            val topics =
                response.topics.map {
                    TopicInfo(
                        topicId = it.topicId,
                        taxonomyVersion = it.taxonomyVersion,
                        modelVersion = it.modelVersion,
                    )
                }
            return TopicsResult(
                topics = topics,
            )
        }
    }
}
