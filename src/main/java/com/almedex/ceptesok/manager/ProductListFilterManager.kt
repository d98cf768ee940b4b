/*
 * Holds product-list filter selections in two stages. UI toggles edit the temp maps, applyFilter
 * copies them into the applied maps and notifies a listener, and resetTemp copies the applied maps
 * back to discard edits. Plain facets store values under the facet's urlParam, while attribute
 * facets store "code:subOptionId" strings under urlParam or "attr". Selection queries read only
 * the temp maps, whereas toQueryMap and hasAppliedFilters read only the applied ones.
 */
package com.almedex.ceptesok.manager

import app.permission.BaseManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.almedex.ceptesok.model.entity.Facets
import com.almedex.ceptesok.model.entity.FilterFacet
import com.almedex.ceptesok.model.entity.FilterSubOption
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

class ProductListFilterManager : BaseManager(), Serializable {
    /**
     * Catalogue used to classify facets; while null, only a facet's own toggle flag makes it a
     * toggle facet, and no facet counts as an attribute facet.
     */
    var facets: Facets? = null
    /**
     * Keyed by urlParam; the applied maps feed toQueryMap, and the temp maps are the working
     * copies the UI edits.
     */
    var appliedOptions = hashMapOf<String, ArrayList<String>>()
    var tempOptions = hashMapOf<String, ArrayList<String>>()
    var appliedAttributeOptions = hashMapOf<String, ArrayList<String>>()
    var tempAttributeOptions = hashMapOf<String, ArrayList<String>>()
    /**
     * Transient, so after deserialization this callback is null until it is set again.
     */
    @Transient var onFilterApplied: (() -> Unit)? = null
    @Transient var gson = Gson()

    // Custom deserialization logic
    private fun readObject(inputStream: ObjectInputStream) {
        // Restores facets and the four maps; gson is transient, so without the reassignment below
        // it would be null after a round trip and applyFilter and resetTemp would fail.
        inputStream.defaultReadObject()
        // Reinitialize transient fields
        gson = Gson()
    }
    // Custom serialization logic
    private fun writeObject(outputStream: ObjectOutputStream) {
        outputStream.defaultWriteObject()
    }


    fun isToggleFacet(item: FilterFacet): Boolean {
        // The toggleFacets check relies on FilterFacet equality, whereas isAttributeFacet matches
        // by code only.
        return item.toggle == true || facets?.toggleFacets?.contains(item) == true
    }

    fun isAttributeFacet(facet: FilterFacet): Boolean =
        facets?.attributeFacets?.any { it.code == facet.code } == true

    fun isSubOptionSelected(filterSubOption: FilterSubOption, facet: FilterFacet?): Boolean {
        if (facet != null && isAttributeFacet(facet)) {
            // Attribute selections are stored as "code:id", and a match in any temp attribute list
            // counts, whatever its key.
            val key = "${facet.code}:${filterSubOption.id}"
            return tempAttributeOptions.any { it.value.contains(key) }
        }
        val id = filterSubOption.id
        // With a facet, only its urlParam list is searched; with a null facet, every temp list is
        // searched, so the same id under another facet also matches.
        if (facet != null) return tempOptions[facet.urlParam]?.contains(id) == true
        return tempOptions.any { (_, values) ->
            values.contains(id)
        }
    }

    fun isSelected(filterFacet: FilterFacet): Boolean {
        if (isToggleFacet(filterFacet)) {
            val values = tempOptions[filterFacet.urlParam] ?: return false
            // Toggle facets store their value, or "true" when the value is null or blank; for
            // example, a value of " " is stored and checked as "true".
            val v = (filterFacet.value?.takeIf { it.isNotBlank() } ?: "true")
            return values.contains(v)
        }
        if (isAttributeFacet(filterFacet)) {
            val values = tempAttributeOptions[filterFacet.urlParam ?: "attr"] ?: return false
            return values.any { it.startsWith("${filterFacet.code}:") }
        }
        // Empty lists are removed on deselect, so a present key means at least one selected value.
        return tempOptions.containsKey(filterFacet.urlParam)
    }

    fun hasAppliedFilters(): Boolean {
        return appliedOptions.size > 0 || appliedAttributeOptions.size > 0
    }

    /**
     * For example, applied {"brand":["a","b"]} and attribute
     * {"attr":["color:1","color:2","size:3"]} give brand→"a,b" and attr→"color:1,2;size:3"; an
     * attribute key already used by appliedOptions is appended after ";".
     */
    fun toQueryMap(): HashMap<String, String> {
        val map = hashMapOf<String, String>()
        appliedOptions.forEach { (key, values) ->
            map[key] = values.joinToString(",")
        }
        appliedAttributeOptions.forEach { (code, idList) ->
            val group = idList.groupBy {
                val pos = it.indexOf(":")
                // An entry without a colon groups under itself, and substringAfter then returns
                // the whole string, so "x" becomes "x:x".
                if (pos != -1) it.substring(0, pos) else it
            }.map { (key, values) ->
                "$key:${values.map { value -> value.substringAfter(":") }.joinToString(",")}"
            }.joinToString(";")
            if (map.containsKey(code)) {
                map[code] = "${map[code]};$group"
            } else {
                map[code] = group
            }
        }
        return map
    }

    fun updateFacetValue(filterFacet: FilterFacet, selected: Boolean) {
        val v = (filterFacet.value?.takeIf { it.isNotBlank() } ?: "true")
        if (selected) {
            // Selecting requires a non-null urlParam, and the value is added only once.
            val values = tempOptions.getOrPut(filterFacet.urlParam!!) { arrayListOf() }
            if (!values.contains(v)) values.add(v)
        } else {
            // Deselecting an absent facet does nothing; an emptied list is removed so the facet
            // reads as cleared.
            val values = tempOptions[filterFacet.urlParam] ?: return
            values.remove(v)
            if (values.isEmpty()) {
                tempOptions.remove(filterFacet.urlParam)
            }
        }
    }

    fun updateSubOption(filterFacet: FilterFacet, subOption: FilterSubOption, selected: Boolean) {
        if (isAttributeFacet(filterFacet)) {
            val value = "${filterFacet.code}:${subOption.id}"
            val code = filterFacet.urlParam ?: "attr"
            if (selected) {
                tempAttributeOptions.getOrPut(code) { arrayListOf() }.add(value)
            } else {
                val list = tempAttributeOptions[code] ?: return
                list.remove(value)
                if (list.isEmpty()) tempAttributeOptions.remove(code)
            }
            return
        }

        // Non-attribute sub-options require a non-null id, and a non-null urlParam when selected.
        val id = subOption.id!!
        if (selected) {
            tempOptions.getOrPut(filterFacet.urlParam!!) { arrayListOf() }.add(id)
        } else {
            val values = tempOptions[filterFacet.urlParam] ?: return
            values.remove(id)
            if (values.isEmpty()) {
                tempOptions.remove(filterFacet.urlParam)
            }
        }
    }

    fun applyFilter() {
        // The JSON round trip deep-copies the lists, so later temp edits do not reach the applied
        // maps; the listener runs only after both copies are in place.
        appliedOptions = gson
            .fromJson(
                gson.toJson(tempOptions),
                object : TypeToken<HashMap<String, ArrayList<String>>>() {}.type
            )

        appliedAttributeOptions = gson
            .fromJson(
                gson.toJson(tempAttributeOptions),
                object : TypeToken<HashMap<String, ArrayList<String>>>() {}.type
            )

        onFilterApplied?.invoke()

    }

    fun resetTemp() {
        // Discards unapplied edits by deep-copying the applied maps back over the temp ones.
        tempOptions = gson
            .fromJson(
                gson.toJson(appliedOptions),
                object : TypeToken<HashMap<String, ArrayList<String>>>() {}.type
            )
        tempAttributeOptions = gson
            .fromJson(
                gson.toJson(appliedAttributeOptions),
                object : TypeToken<HashMap<String, ArrayList<String>>>() {}.type
            )
    }
}
