package app.hashing;

import java.security.MessageDigest;

/** Hex digests of byte arrays (used by the view indexer to skip unchanged trees). */
public final class HashUtils {
    public static final HashUtils INSTANCE = new HashUtils();

    private HashUtils() {
    }

    /** Lower-case hex digest of bytes with the given algorithm, or null when the algorithm is unavailable. */
    public static String digest(String algorithm, byte[] bytes) {
        try {
            byte[] hash = MessageDigest.getInstance(algorithm).digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
