/*
 * Carries one saved address on top of BaseResponse: audit fields, person and company details, tax
 * data, location codes and names, coordinates and contact info. All properties are nullable with
 * private setters, so code outside the class only reads them. convertToAddress maps a subset of
 * these fields into an Address entity by named arguments.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.Address
import com.almedex.ceptesok.model.enum_.InvoiceTypes

class SavedAddressesResponse : BaseResponse() {

    var id: String? = null
        private set

    /**
     * Typed as Any?, so callers must check the runtime type before using it; the same holds for
     * updatedBy, postCode, zone and email.
     */
    var createdBy: Any? = null
        private set

    var createdDate: Long? = null
        private set

    var updatedBy: Any? = null
        private set

    var updatedDate: Long? = null
        private set

    /**
     * Address Name
     */
    var addressName: String? = null
        private set

    /**
     * Address code
     */
    var code: String? = null
        private set

    /**
     * Person name
     */
    var name: String? = null
        private set

    /**
     * Person surname
     */
    var surname: String? = null
        private set

    /**
     * Address status
     */
    var status: String? = null
        private set
    var type: String? = null
        private set

    /**
     * Invoice type
     */
    var invoiceType: InvoiceTypes? = null
        private set
    /**
     * Nullable, so a missing value stays distinct from false.
     */
    var deleted: Boolean? = null
        private set

    /**
     * Short address description
     */
    var description: String? = null
        private set

    /**
     * Company name
     */
    var companyName: String? = null
        private set

    /**
     * Tax Registry office name
     */
    var taxOffice: String? = null
        private set

    /**
     * Tax Registry Number
     */
    var taxNumber: String? = null
        private set

    /**
     * Full address info
     */
    var fullAddress: String? = null
        private set

    /**
     * Country code.
     */
    var countryCode: String? = null
        private set

    /**
     * City code
     */
    var cityCode: String? = null
        private set

    /**
     * District code
     */
    var districtCode: String? = null
        private set

    /**
     * Neighborhood code
     */
    var neighborhoodCode: String? = null
        private set

    /**
     * Street code
     */
    var streetCode: String? = null
        private set

    /**
     * Country Name
     */
    var country: String? = null
        private set

    /**
     * City name
     */
    var city: String? = null
        private set

    /**
     * District name
     */
    var district: String? = null
        private set

    /**
     * Neighborhood name
     */
    var neighborhood: String? = null
        private set

    /**
     * Street Name
     */
    var street: String? = null
        private set
    var floorNumber: String? = null
        private set

    /**
     * Apartment flat number
     */
    var flatNumber: String? = null
        private set

    /**
     * Building number
     */
    var buildingNumber: String? = null
        private set

    /**
     * The post code
     */
    var postCode: Any? = null
        private set

    /**
     * The zone
     */
    var zone: Any? = null
        private set

    /**
     * Address latitude
     */
    var lat: Double? = null
        private set

    /**
     * Address longitude
     */
    var lon: Double? = null
        private set

    /**
     * Phone number
     */
    var phoneNumber: String? = null
        private set

    /**
     * Email address
     */
    var email: Any? = null
        private set

    /**
     * Copies 17 fields by name into a new Address: id, addressName, invoiceType, cityCode, city,
     * districtCode, district, lat, lon, phoneNumber, name, surname, companyName, taxOffice,
     * taxNumber, fullAddress and description. It passes each value as read, nulls included. Audit
     * fields, code, status, type, deleted, country, neighborhood and street codes and names,
     * floor, flat and building numbers, postCode, zone and email are not passed.
     */
    fun convertToAddress() = Address(
        id = id, addressName = addressName, invoiceType = invoiceType, cityCode = cityCode, city = city,
        districtCode = districtCode, district = district, lat = lat, lon = lon, phoneNumber = phoneNumber,
        name = name, surname = surname, companyName = companyName, taxOffice = taxOffice, taxNumber = taxNumber,
        fullAddress = fullAddress, description = description
    )
}
