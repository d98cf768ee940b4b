/*
 * Holds two static one-call wrappers. One builds the system intent that asks the user to grant the
 * call-screening role, and the other turns on TLS session tickets for a given socket.
 */
package app.checkout;

import android.app.role.RoleManager;
import android.content.Intent;
import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

// Thin wrappers around newer platform APIs
public final class CallScreeningHelper {
    public static Intent createCallScreeningRoleIntent(RoleManager roleManager) {
        return roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
