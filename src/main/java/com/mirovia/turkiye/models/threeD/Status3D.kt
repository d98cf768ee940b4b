package com.mirovia.turkiye.models.threeD

/**
 * Status of a 3D or loan page: a code ("1000" for a finished loan) and its text.
 */
data class Status3D(val code: String?, val message: String?)
