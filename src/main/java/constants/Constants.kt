/*
 * Holds a shared integer constant, ZERO, for program-wide use.
 */
package constants

object Constants {

    const val ZERO = 0

}
