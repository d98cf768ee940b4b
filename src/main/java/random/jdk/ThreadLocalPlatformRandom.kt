/*
 * Backs random numbers with the calling thread's ThreadLocalRandom, fetched on each access, and
 * passes ranged ints straight to it.
 */
package random.jdk

import java.util.concurrent.ThreadLocalRandom
import random.AbstractPlatformRandom

class ThreadLocalPlatformRandom : AbstractPlatformRandom() {

    override val impl: java.util.Random get() = ThreadLocalRandom.current()

    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

}
