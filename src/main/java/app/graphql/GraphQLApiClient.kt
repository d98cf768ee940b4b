/*
 * Runs GraphQL requests through GraphQLSendCoroutine and tracks running jobs per endpoint in jobs.
 * jobs is lateinit, so it must be assigned before execute or cancelAllRequests reads it.
 */
package app.graphql

import android.content.Context
import app.api2.ApiClient
import app.api2.ApiEndpoint
import app.api2.ApiManager
import app.api2.BaseResponse as ResponseData
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

class GraphQLApiClient(context: Context, manager: ApiManager) : ApiClient(context, manager) {
    lateinit var responsesByEndpoint: HashMap<ApiEndpoint?, kotlin.collections.ArrayList<ResponseData?>?>

    /** Running GraphQL jobs, grouped by endpoint. */
    lateinit var jobs: HashMap<ApiEndpoint, ArrayList<Job>>

    fun execute(endpoint: ApiEndpoint, request: GraphQLApiRequest, job: Job?) {
        val resultHolder = Ref.ObjectRef<ResponseData?>()
        GraphQLSendCoroutine(endpoint, this, request, resultHolder).send()
        // Once send returns, the given job leaves its endpoint's list. A null job or a missing
        // list leaves the map unchanged.
        jobs[endpoint]?.remove(job)
    }

    fun cancelAllRequests(endpoint: ApiEndpoint? = null) {
        // With no endpoint, every job of every endpoint is cancelled and the map cleared.
        // Otherwise only that endpoint's jobs are cancelled and its entry removed.
        val cancelled = if (endpoint == null) jobs.values.flatten() else jobs[endpoint].orEmpty()
        cancelled.forEach { it.cancel() }
        if (endpoint == null) jobs.clear() else jobs.remove(endpoint)
    }
}

/** ApiManager's name for a GraphQL request. */
typealias GraphQLApiRequest = SerializableRequest<out Any>
