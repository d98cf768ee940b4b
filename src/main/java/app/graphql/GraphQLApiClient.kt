package app.graphql

import android.content.Context
import app.api2.ApiClient
import app.api2.ApiEndpoint
import app.api2.ApiManager
import app.core.ResponseData

class GraphQLApiClient(context: Context, manager: ApiManager) : ApiClient(context, manager) {
    /**
     * Reading this lateinit map before assignment throws. Keys and list values may be null.
     */
    lateinit var responsesByEndpoint: HashMap<ApiEndpoint?, kotlin.collections.ArrayList<ResponseData?>?>
}
