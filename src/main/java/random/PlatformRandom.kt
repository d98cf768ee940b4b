/*
 * Supplies the java.util.Random returned by Holder on each impl access.
 */
package random

class PreJellyBeanMr2PlatformRandom : AbstractPlatformRandom() {
    private val holder: Holder = Holder()
    override val impl: java.util.Random get() = holder.get()
}
