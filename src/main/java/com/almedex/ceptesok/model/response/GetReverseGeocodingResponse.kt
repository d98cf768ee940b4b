/*
 * Holds address parts from a reverse geocoding lookup, as names and numeric ids, plus lat and lon.
 * getFullAddress joins the street-level parts into one line, and convertToAddress maps the fields
 * onto an Address.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.Address

class GetReverseGeocodingResponse : BaseResponse() {
    var neighborhoodName: String? = null

    var streetName: String? = null

    var buildingNumber: String? = null

    var cityName: String? = null

    var districtId: Int? = null

    var neighborhoodId: Int? = null

    var cityId: Int? = null

    var buildingId: Int? = null

    var streetId: Int? = null

    var streetType: String? = null

    var districtName: String? = null

    var countryName: String? = null

    /**
     * Marked transient on the JVM, so serialization that honors the modifier leaves lat and lon
     * out; they stay null unless code sets them.
     */
    @Transient
    var lat: Double? = null

    @Transient
    var lon: Double? = null

    /**
     * Joins the non-blank neighborhood, street and building number with ", ": neighborhood "A",
     * blank street and building "5" give "A, 5"; if all are blank, the result is empty.
     */
    fun getFullAddress(): String {
        var s = ""

        var text = neighborhoodName
        if (text != null && !text.isBlank()) {
            s += neighborhoodName
        }

        text = streetName
        if (text != null && !text.isBlank()) {
            s += if (s.isEmpty()) "$streetName" else ", $streetName"
        }

        text = buildingNumber
        if (text != null && !text.isBlank()) {
            s += if (s.isEmpty()) "$buildingNumber" else ", $buildingNumber"
        }

        return s
    }

    /**
     * Numeric ids become strings and null ids stay null; street type, building, street and country
     * are not passed on.
     */
    fun convertToAddress(): Address {
        return Address(
            neighborhood = neighborhoodName,
            district = districtName,
            city = cityName,
            street = streetName,
            buildingNumber = buildingNumber,
            neighborhoodCode = neighborhoodId?.toString(),
            districtCode = districtId?.toString(),
            cityCode = cityId?.toString(),
            lat = lat,
            lon = lon
        )
    }
}
