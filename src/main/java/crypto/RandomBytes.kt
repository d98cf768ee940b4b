package crypto

import java.security.SecureRandom

/** Cryptographically strong random bytes, e.g. for IVs. */
object RandomBytes {
    private val random = SecureRandom()

    fun generate(size: Int): ByteArray = ByteArray(size).also { random.nextBytes(it) }
}
