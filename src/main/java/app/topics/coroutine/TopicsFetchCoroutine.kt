package app.topics.coroutine

import app.topics.data.TopicsRequest
import app.topics.data.TopicsResult
import kotlinx.coroutines.CoroutineScope

class TopicsFetchCoroutine(
    private val source: TopicsClient,
    private val request: TopicsRequest,
) : suspend (CoroutineScope) -> TopicsResult {

    /**
     * Suspends until the client's provider returns the topics for this request.
     */
    override suspend fun invoke(scope: CoroutineScope): TopicsResult {
        // Make the call into the Topics API.
        return source.topicsProvider.loadTopics(request)
    }
}
