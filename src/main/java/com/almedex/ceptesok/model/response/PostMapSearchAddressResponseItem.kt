/*
 * One address match with place names and lat/lon, each mutable and defaulting to null.
 */
package com.almedex.ceptesok.model.response

data class PostMapSearchAddressResponseItem(
    var address: String? = null,
    var city: String? = null,
    var district: String? = null,
    var neighborhood: String? = null,
    var lat: Double? = null,
    var lon: Double? = null
)
