package tasks

/** A request sent through a client, handed on to a RequestContinuation. */
open class ClientRequest
