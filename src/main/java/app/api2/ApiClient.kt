package app.api2

import android.content.Context

/**
 * Base of the clients ApiManager sends through (Volley for REST, coroutines for GraphQL); each
 * reports back to its [manager].
 */
open class ApiClient(val context: Context, val manager: ApiManager)
