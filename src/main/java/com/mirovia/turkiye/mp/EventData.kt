package com.mirovia.turkiye.mp

/**
 * A closure registered for an SDK event; EventDispatcher.fireEvent runs it.
 */
data class EventData(val event: Events, val closure: () -> Unit)
