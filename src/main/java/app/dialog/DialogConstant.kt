package app.dialog

/** Ids of the stock dialogs an activity can show with showDialog. */
object DialogConstant {
    const val NETWORK_ERROR = 1
}
