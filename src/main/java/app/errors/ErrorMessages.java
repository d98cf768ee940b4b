/*
 * Two static maps, filled once when the class loads, give a message and a constant name for the
 * same three negative codes.
 */
package app.errors;

import java.util.HashMap;

/** Review error codes mapped to their messages and to their constant names. */
public final class ErrorMessages {
  /**
   * get on any code other than -1, -2 or -100 returns null from either map.
   */
  public static final HashMap<Integer, String> messagesByCode = new HashMap<>();
  public static final HashMap<Integer, String> namesByCode = new HashMap<>();

  static {
    messagesByCode.put(-1, "The Play Store app is either not installed or not the official version.");
    messagesByCode.put(-2, "Call first requestReviewFlow to get the ReviewInfo.");
    messagesByCode.put(-100, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");
    namesByCode.put(-1, "PLAY_STORE_NOT_FOUND");
    namesByCode.put(-2, "INVALID_REQUEST");
    namesByCode.put(-100, "INTERNAL_ERROR");
  }
}
