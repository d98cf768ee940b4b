/*
 * Fixed snackbar styles, each pairing a main and a light color resource id.
 */
package com.almedex.ceptesok.model.enum_

// Colors are resource ids
sealed class SnackbarType(val mainColor: Int, val lightColor: Int) {
    /**
     * Each style is a singleton object, so styles compare by identity and carry no per-instance
     * state.
     */
    object INFO : SnackbarType(2131099833, 2131099694)
    object WARNING : SnackbarType(2131100548, 2131100526)
    object ERROR : SnackbarType(2131099800, 2131100509)
    object SUCCESS : SnackbarType(2131100530, 2131100525)
}
