package tasks

/** Runs after a client request has finished and gives the next result. */
interface RequestContinuation {
    fun then(request: ClientRequest?): Any?
}
