/*
 * Holds the fields of a new address: recipient, invoice, contact and building details, plus
 * location given as code-and-name pairs from country down to street. No field carries an ApiParam
 * annotation, so all of them use ApiRequest's default placement. Every field is nullable and
 * starts null.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

class AddAddressRequest : ApiRequest() {
    var name: String? = null
    var surname: String? = null
    var invoiceType: String? = null
    var companyName: String? = null
    var taxOffice: String? = null
    var taxNumber: String? = null
    var phoneNumber: String? = null
    var email: String? = null
    var buildingNumber: String? = null
    var postCode: String? = null
    var addressName: String? = null
    var addressType: String? = null
    var parentAddressId: String? = null
    var description: String? = null
    var floorNumber: String? = null
    var flatNumber: String? = null
    var buyerId: String? = null
    /**
     * Latitude and longitude are the only non-string fields.
     */
    var lat: Double? = null
    var lon: Double? = null
    var cityCode: String? = null
    var city: String? = null
    var districtCode: String? = null
    var district: String? = null
    var neighborhoodCode: String? = null
    var neighborhood: String? = null
    var streetCode: String? = null
    var street: String? = null
    var countryCode: String? = null
    var country: String? = null
}
