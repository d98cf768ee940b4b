package apis

/** The service API handle that request continuations look up. */
object ServiceApis {
    val api = Any()
}
