/*
 * Holds one address record whose nullable fields cover its parts, codes, coordinates, type and
 * invoice details, and derives display text and an optional coordinate pair from those fields.
 */
package com.almedex.ceptesok.model.entity

import android.content.Context
import app.location.LatLng2
import com.almedex.ceptesok.model.enum_.AddressType
import com.almedex.ceptesok.model.enum_.InvoiceTypes
import java.io.Serializable

data class Address(
	val id: String? = null,
	val addressName: String? = null,
	val fullAddress: String? = null,
	val isDisable: Boolean? = null,
	//Address Component
	val city: String? = null,
	val cityCode: String? = null,
	val district: String? = null,
	val districtCode: String? = null,
	val neighborhood: String? = null,
	val neighborhoodCode: String? = null,
	val street: String? = null,
	val buildingNumber: String? = null,
	val floorNumber: String? = null,
	val flatNumber: String? = null,
	val zone: Zone? = null,
	val lat: Double? = null,
	val lon: Double? = null,
	val addressType: AddressType? = null,
	var isValid: Boolean? = null,
	val addressId: String? = null,
	val name: String? = null,
	val address: String? = null,
	val latitude: Double? = null,
	val longitude: Double? = null,
	val invoiceType: InvoiceTypes? = null,
	val surname: String? = null,
	val companyName: String? = null,
	val taxOffice: String? = null,
	val taxNumber: String? = null,
	val phoneNumber: String? = null,
	val description: String? = null,
	/** The account's default address; the G2M invoice address sheet lists it first. */
	val isDefault: Boolean = false,
) : Serializable {

	/**
	 * A null part is interpolated as the text "null", so district null and city "Ankara" gives
	 * "null / Ankara".
	 */
	val districtAndCity: String
		get() = "$district / $city"

	/**
	 * Built only from lat and lon; returns null if either is missing, and latitude/longitude are
	 * not consulted.
	 */
	val latLng: LatLng2?
		get() = if (lat == null || lon == null) null else LatLng2(lat, lon)

	/**
	 * A null addressType gives false.
	 */
	fun isInvoiceAddress() = addressType == AddressType.INVOICE

	/**
	 * Appends addressName, then, only when invoiceType is set, " / " and its localized title, e.g.
	 * "Home / <title>"; without an invoice type the result is just the name.
	 */
	fun getAddressName(context: Context): String {
		return StringBuilder().apply {
			append(addressName)
			invoiceType?.let {
				append(" / ")
				append(context.getString(InvoiceTypes.getTitleByInvoiceType(it)))
			}
		}.toString()
	}
}
