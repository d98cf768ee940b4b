/*
 * Serializable group of consents for one buyer, with the buyer's contact details; all fields
 * default to null.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class ConsentList(
    var id: String? = null,
    var buyerId: String? = null,
    var phoneNumber: String? = null,
    var email: String? = null,
    var consents: ArrayList<Consent>? = null
) : Serializable
