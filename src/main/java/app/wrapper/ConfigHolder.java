/*
 * Wraps one messaging client event reference, fixed at construction, so it can be passed around.
 */
package app.wrapper;

public final class ConfigHolder {
    public final com.google.firebase.messaging.reporting.MessagingClientEvent shared;

    public ConfigHolder(com.google.firebase.messaging.reporting.MessagingClientEvent shared) {
        this.shared = shared;
    }
}
