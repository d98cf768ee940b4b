/*
 * Holds three marker objects that SelectImpl compares its state field against to recognise the
 * registration, completed and cancelled states.
 */
package select

import app.dispatch.DispatchHolder

object SelectStates {

    @JvmField
    val stateReg = DispatchHolder( 15, "STATE_REG")
    @JvmField
    val stateCompleted = DispatchHolder( 15, "STATE_COMPLETED")
    @JvmField
    val stateCancelled = DispatchHolder( 15, "STATE_CANCELLED")
}
