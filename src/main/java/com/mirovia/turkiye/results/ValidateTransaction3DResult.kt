package com.mirovia.turkiye.results

/**
 * A 3D Secure page that reached its success address, with the flow token it returned.
 */
data class ValidateTransaction3DResult(val token: String?)
