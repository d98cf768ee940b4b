/*
 * Carries a person's name, contact details, birth date and gender as nullable strings that default
 * to null.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class PersonalInformation(
    val name: String? = null,
    val surname: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val birthDate: String? = null,
    val gender: String? = null
) : Serializable
