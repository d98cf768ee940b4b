package app.dialog

/** The G2M screens build the shared alert dialog under this name. */
typealias AlertDialogBuilder = AlertDialogFragment
