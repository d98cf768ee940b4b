package app.permission

/**
 * Keeps two global listener lists and fans each dispatched event out to both, synchronously on the
 * caller's thread.
 */
object EventBus {
    @JvmField val listeners = ArrayList<EventListener>()
    @JvmField val internalListeners = ArrayList<InternalEventListener>()

    class Event(
        @JvmField var eventId: Int,
        @JvmField var receiveType: ReceiveType,
        @JvmField var args: Array<Any?>,
    ) {
        val data: Array<Any?> get() = args
    }

    enum class ReceiveType {
        IMMEDIATELY, ONLY_VISIBLE, AFTER_VISIBLE
    }

    interface InternalEventListener {
        fun onInternalEventReceive(event: Event)
    }

    interface EventListener {
        fun onEventReceive(eventId: Int, vararg data: Any?)
    }

    @JvmStatic
    fun nextEventId(): Int = app.actions.BasePage.nextEventId()

    fun addInternalListener(listener: InternalEventListener) {
        internalListeners.add(listener)
    }

    fun removeInternalListener(listener: InternalEventListener) {
        internalListeners.remove(listener)
    }

    @JvmStatic
    fun dispatch(eventId: Int, receiveType: ReceiveType, vararg datas: Any?) {
        val copy = arrayOf(*datas)
        val event = Event(eventId, receiveType, copy)
        // Plain listeners are called before internal ones, in registration order, over a copy so
        // a listener may add or remove listeners while it is called.
        for (listener in listeners.toList()) {
            listener.onEventReceive(eventId, *datas)
        }
        for (listener in internalListeners.toList()) {
            listener.onInternalEventReceive(event)
        }
    }
}
