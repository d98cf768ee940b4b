/*
 * Contract for components notified of session changes, each reporting a fixed name and whether it
 * is enabled.
 */
package sessions.subscriber

interface SessionSubscriber {

    fun isEnabled(): Boolean

    fun getSubscriberName(): SubscriberName

    fun onSessionChanged(sessionDetails: SessionDetails)

    enum class SubscriberName {
        CRASHLYTICS, PERFORMANCE, MATT_SAYS_HI
    }

    data class SessionDetails(
        val sessionId: String
    )

}
