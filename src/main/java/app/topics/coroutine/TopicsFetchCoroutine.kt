/*
 * Wraps one Topics request as a suspend function of a CoroutineScope, so invoking it fetches that
 * request's result; the scope argument is not used.
 */
package app.topics.coroutine

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest as TopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse as TopicsResult
import kotlinx.coroutines.CoroutineScope

class TopicsFetchCoroutine(
    private val source: TopicsClient,
    private val request: TopicsRequest,
) : suspend (CoroutineScope) -> TopicsResult {

    override suspend fun invoke(scope: CoroutineScope): TopicsResult {
        // Make the call into the Topics API.
        return source.delegate.getTopics(request)
    }
}
