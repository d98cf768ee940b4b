package app.account

import app.actions.BasePage

/** Event ids of the G2M checkout confirmation. */
object ConfirmEvents {
    val confirmedEvent: Int = BasePage.Ids.nextEventId()
}
