/*
 * The states of an invoice process: initial, in progress, success and fail.
 */
package com.almedex.ceptesok.model.enum_

enum class InvoiceState{
    INITIAL,
    IN_PROGRESS,
    SUCCESS,
    FAIL
}
