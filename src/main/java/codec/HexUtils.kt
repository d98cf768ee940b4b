package codec

/** Hex text to bytes and back, two chars per byte. */
object HexUtils {
    fun bytesToHex(bytes: ByteArray): String = bytes.joinToString("") { "%02X".format(it) }

    /** Either case is read. Text of odd length or with a non-hex char gives an empty array. */
    fun hexToBytes(hex: String): ByteArray {
        if (hex.length % 2 != 0 || hex.any { Character.digit(it, 16) < 0 }) {
            return ByteArray(0)
        }
        return ByteArray(hex.length / 2) { ((Character.digit(hex[2 * it], 16) shl 4) + Character.digit(hex[2 * it + 1], 16)).toByte() }
    }
}
