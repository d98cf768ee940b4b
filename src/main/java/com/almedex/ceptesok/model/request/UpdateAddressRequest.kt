/*
 * Request describing an address to update. It covers name parts, place names with matching code
 * fields, invoice and tax details, contact data, and coordinates. Every field is nullable and null
 * by default.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.BodyType

import app.api2.ApiRequest

class UpdateAddressRequest : ApiRequest() {
    /**
     * id is the only field tagged BodyType.PATH; every other field below carries no ApiParam tag.
     */
    @ApiParam(type = BodyType.PATH)
    var id: String? = null
    var addressName: String? = null
    var street: String? = null
    var flatNumber: String? = null
    var floorNumber: String? = null
    var buildingNumber: String? = null
    var city: String? = null
    var district: String? = null
    var neighborhood: String? = null
    var name: String? = null
    var surname: String? = null
    var taxOffice: String? = null
    var taxNumber: String? = null
    var invoiceType: String? = null
    var buyerId: String? = null
    var parentAddressId: String? = null
    var countryCode: String? = null
    var cityCode: String? = null
    var districtCode: String? = null
    var postCode: String? = null
    var addressType: String? = null
    var country: String? = null
    var neighborhoodCode: String? = null
    var streetCode: String? = null
    var email: String? = null
    var phoneNumber: String? = null
    var description: String? = null
    var companyName: String? = null
    /**
     * Coordinates are nullable Doubles, separate from the text and code fields above.
     */
    var lon: Double? = null
    var lat: Double? = null
}
