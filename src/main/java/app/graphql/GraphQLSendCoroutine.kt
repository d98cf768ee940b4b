/*
 * Sends one GraphQL request for an endpoint and maps Apollo failures onto the client manager's
 * failure handling. send instantiates the endpoint's response class as a BaseGraphQLResponse and
 * reads the request data. Only ApolloException subtypes are caught. Each is turned into an
 * ApiSource and ErrorType pair: HTTP failures by status code, network and websocket closures as
 * NETWORK, parse and JSON errors as PARSE, and subscription or other Apollo errors as UNKNOWN.
 */
package app.graphql

import app.api2.ApiEndpoint
import app.api2.ApiSource
import app.api2.ErrorType
import app.api2.BaseResponse as ResponseData
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo3.exception.ApolloParseException
import com.apollographql.apollo3.exception.ApolloWebSocketClosedException
import com.apollographql.apollo3.exception.JsonDataException
import com.apollographql.apollo3.exception.JsonEncodingException
import com.apollographql.apollo3.exception.SubscriptionOperationException
import kotlin.jvm.internal.Ref

class GraphQLSendCoroutine(
    private val endpoint: ApiEndpoint,
    private val client: GraphQLApiClient,
    private val request: SerializableRequest<out Any>,
    private val resultHolder: Ref.ObjectRef<ResponseData?>
) {
    fun send() {
        try {
            // newInstance or the cast can throw non-Apollo exceptions, for example a
            // ClassCastException when responseClass is not a BaseGraphQLResponse. These propagate
            // out of send.
            endpoint.responseClass.newInstance() as BaseGraphQLResponse<*>

            request.requestData
        } catch (e: ApolloException) {
            // The failure is reported under the request's own apiEndpoint, which shadows the
            // constructor's endpoint.
            val endpoint = request.apiEndpoint

            val (source, type) = when (e) {
                is ApolloHttpException -> {
                    // The ApiSource whose value is the HTTP status code is chosen, or Unknown when none matches.
                    val source = ApiSource.values().find { it.value == e.statusCode } ?: ApiSource.Unknown
                    // For example, a status matching RequestTimeout or GatewayTimeout gives
                    // TIMEOUT and one matching Unauthorized gives AUTH_FAILURE. Any other code,
                    // including an unmatched one that fell back to Unknown, gives SERVER.
                    val type = if (source == ApiSource.RequestTimeout || source == ApiSource.GatewayTimeout) {
                        ErrorType.TIMEOUT
                    } else if (source == ApiSource.Unauthorized) {
                        ErrorType.AUTH_FAILURE
                    } else {
                        ErrorType.SERVER
                    }
                    source to type
                }
                is ApolloNetworkException -> {
                    ApiSource.Unknown to ErrorType.NETWORK
                }
                is ApolloParseException -> {
                    ApiSource.Unknown to ErrorType.PARSE
                }
                is JsonDataException -> {
                    ApiSource.Unknown to ErrorType.PARSE
                }
                is JsonEncodingException -> {
                    ApiSource.Unknown to ErrorType.PARSE
                }
                is ApolloWebSocketClosedException -> {
                    ApiSource.Unknown to ErrorType.NETWORK
                }
                is SubscriptionOperationException -> {
                    ApiSource.Unknown to ErrorType.UNKNOWN
                }
                else -> {
                    ApiSource.Unknown to ErrorType.UNKNOWN
                }
            }

            // The manager gets the request with the classified pair, and the last argument is
            // always null here.
            client.manager.handleRequestFailure(endpoint, request, source, type, null)
        }
    }
}
