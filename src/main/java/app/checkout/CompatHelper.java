/*
 * Holds two static one-line wrappers. One sets an AudioAttributes builder's allowed capture
 * policy, and the other asks whether the call-screening role is available.
 */
package app.checkout;

import android.app.role.RoleManager;
import android.media.AudioAttributes;

// Thin wrappers around newer platform APIs
public final class CompatHelper {
    public static void setCapturePolicy(AudioAttributes.Builder builder, int capturePolicy) {
        builder.setAllowedCapturePolicy(capturePolicy);
    }

    public static boolean isCallScreeningRoleAvailable(RoleManager roleManager) {
        return roleManager.isRoleAvailable(RoleManager.ROLE_CALL_SCREENING);
    }
}
