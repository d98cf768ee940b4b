package http

/** The transport that carries HTTP calls; OkHttpEngine is the OkHttp-backed one. */
internal interface HttpEngine
