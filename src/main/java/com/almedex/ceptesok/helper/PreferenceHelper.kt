/*
 * Keeps one SharedPreferences store behind an app-wide singleton and saves strings, booleans, JSON
 * lists and addresses in it. When Config.ENCRYPTION_ENABLED is set, string values are encrypted
 * through a shared StringCipher. getInstance must run first, because it fills the gson,
 * preferences and cipher fields that every other method reads. Search history, store ids and zone
 * ids are keyed by App.instance.appType, so market and dropshipping data sit side by side under
 * separate keys. Writes go through saveString, which encrypts, and reads go through getString,
 * which decrypts; the store id setters also copy the id into the X-Store-Id header through
 * HeaderHelper.
 */
package com.almedex.ceptesok.helper

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.almedex.ceptesok.App
import com.almedex.ceptesok.model.entity.Address
import com.almedex.ceptesok.model.enum_.AppType
import constants.Config
import crypto.StringCipher
import flags.FeatureFlags
import headers.HeaderHelper
import java.util.ArrayList
import java.util.Locale

class PreferenceHelper {

    /**
     * These backing fields start as null and only getInstance fills them, so the accessors below
     * throw through !! on a helper built with the plain constructor.
     */
    private var _cipher: StringCipher? = null
    private var _gson: Gson? = null
    private var _preferences: SharedPreferences? = null

    private var cipher: StringCipher
        get() = _cipher!!
        set(value) {
            _cipher = value
        }

    private var gson: Gson
        get() = _gson!!
        set(value) {
            _gson = value
        }

    private var preferences: SharedPreferences
        get() = _preferences!!
        set(value) {
            _preferences = value
        }

    companion object Factory {
        /**
         * This is public and mutable, so setting it to null makes the next getInstance call build
         * a new helper, which reuses any existing StringCipher.instance.
         */
        var instance: PreferenceHelper? = null

        /**
         * Builds the helper only on the first call; every later call returns that same object and
         * ignores the context it is given.
         */
        fun getInstance(context: Context): PreferenceHelper {
            if (instance == null) {
                val preferenceHelper = PreferenceHelper()
                preferenceHelper.gson = GsonBuilder().disableHtmlEscaping().create()
                preferenceHelper.preferences =
                    context.getSharedPreferences("", Context.MODE_PRIVATE)
                preferenceHelper.preferences.edit()
                    .commit()
                // The cipher is shared by every helper and created once
                if (StringCipher.instance == null) {
                    val cipher = StringCipher(
                        7,
                        false
                    )
                    // The cipher key is the UTF-8 byte encoding of Config.ENCRYPTION_KEY.
                    cipher.key = Config.ENCRYPTION_KEY.toByteArray(Charsets.UTF_8)
                    StringCipher.instance = cipher
                }
                preferenceHelper.cipher = StringCipher.instance!!
                instance = preferenceHelper
            }
            return instance!!
        }
    }

    fun addSearchTerm(searchTerm: String) {
        // When the flag is off, the term is dropped and any saved history is left as it was.
        if (!FeatureFlags.getInstance().searchHistoryEnabled) {
            return
        }
        getSearchHistory().also { searchHistory ->
            // Moves the term to the front, ignoring case, and keeps at most ten entries
            val lowerCaseTerm = searchTerm.lowercase(Locale.ROOT)
            (searchHistory.find {
                it.lowercase(Locale.ROOT) == lowerCaseTerm
            })?.let {
                searchHistory.remove(it)
            }
            searchHistory.add(0, searchTerm)
            // Each call adds one term to a list this method keeps at ten, so removing one entry
            // from the end brings it back to the cap.
            if (searchHistory.size > 10) {
                searchHistory.removeAt(searchHistory.size - 1)
            }
            when (App.instance.appType) {
                AppType.MARKET -> saveSearchHistory(
                    "SOK_MARKET_SEARCH_TERM_HISTORY",
                    searchHistory
                )
                AppType.DROPSHIPPING -> saveSearchHistory(
                    "SOK_EKSTRA_SEARCH_TERM_HISTORY",
                    searchHistory
                )
                else -> {
                    saveSearchHistory("SOK_MARKET_SEARCH_TERM_HISTORY", null)
                    saveSearchHistory("SOK_EKSTRA_SEARCH_TERM_HISTORY", null)
                }
            }
        }
    }

    /**
     * When clearAll is true, both histories are erased whatever the app type; when false, only the
     * current one is erased, or both when the type is neither MARKET nor DROPSHIPPING.
     */
    fun clearSearchHistory(clearAll: Boolean) {
        if (clearAll) {
            saveSearchHistory("SOK_MARKET_SEARCH_TERM_HISTORY", null)
            saveSearchHistory("SOK_EKSTRA_SEARCH_TERM_HISTORY", null)
        } else {
            when (App.instance.appType) {
                AppType.MARKET -> saveSearchHistory("SOK_MARKET_SEARCH_TERM_HISTORY", null)
                AppType.DROPSHIPPING -> saveSearchHistory("SOK_EKSTRA_SEARCH_TERM_HISTORY", null)
                else -> {
                    saveSearchHistory("SOK_MARKET_SEARCH_TERM_HISTORY", null)
                    saveSearchHistory("SOK_EKSTRA_SEARCH_TERM_HISTORY", null)
                }
            }
        }
    }

    /**
     * Parses the decrypted JSON stored under the key; when the key is missing, getString gives
     * null, Gson returns null, and a new empty list is returned.
     */
    fun <T> getList(key: String?): ArrayList<T> {
        val type = object : TypeToken<ArrayList<T>>() {}.type
        return gson.fromJson<ArrayList<T>>(
            getString(key),
            type
        ) ?: ArrayList()
    }

    fun getSearchHistory(): ArrayList<String> {
        return when (App.instance.appType) {
            AppType.MARKET -> getList("SOK_MARKET_SEARCH_TERM_HISTORY")
            AppType.DROPSHIPPING -> getList("SOK_EKSTRA_SEARCH_TERM_HISTORY")
            else -> ArrayList()
        }
    }

    /**
     * Returns null when nothing is stored under the key; otherwise the stored JSON must map onto
     * Address.
     */
    fun getSelectedDeliveryAddress(): Address? {
        val json = getString("SELECTED_DELIVERY_ADDRESS")
        if (json != null) {
            return gson.fromJson(json, Address::class.java)
        }
        return null
    }

    fun getSelectedInvoiceAddress(): Address? {
        val json = getString("SELECTED_INVOICE_ADDRESS")
        if (json != null) {
            return gson.fromJson(json, Address::class.java)
        }
        return null
    }

    /**
     * For app types other than MARKET and DROPSHIPPING, no key applies and the result is null;
     * getStoreName and getZoneId follow the same rule.
     */
    fun getStoreId(): String? {
        return when (App.instance.appType) {
            AppType.MARKET -> getString("MARKET_STORE_ID")
            AppType.DROPSHIPPING -> getString("DROPSHIPPING_STORE_ID")
            else -> null
        }
    }

    fun getStoreName(): String? {
        return when (App.instance.appType) {
            AppType.MARKET -> getString("MARKET_STORE_NAME")
            AppType.DROPSHIPPING -> getString("DROPSHIPPING_STORE_NAME")
            else -> null
        }
    }

    /**
     * Checking contains first lets a missing key return null; an empty stored value skips the
     * cipher and is returned as it is.
     */
    fun getString(key: String?): String? {
        if (preferences.contains(key)) {
            val storedValue = preferences.getString(key, null)
            return if (Config.ENCRYPTION_ENABLED && !TextUtils.isEmpty(storedValue)) {
                cipher.decrypt(
                    storedValue!!
                )
            } else {
                storedValue
            }
        } else {
            return null
        }
    }

    fun getZoneId(): String? {
        return when (App.instance.appType) {
            AppType.MARKET -> getString("MARKET_ZONE_ID")
            AppType.DROPSHIPPING -> getString("DROPSHIPPING_ZONE_ID")
            else -> null
        }
    }

    /**
     * Booleans are stored without encryption, unlike the strings written by saveString.
     */
    fun saveBoolean(key: String, value: Boolean) {
        preferences.edit().also {
            it.putBoolean(key, value)
            it.commit()
        }
    }

    /**
     * Updates the request header before saving; a null id removes both the header and, through
     * saveString, the stored id.
     */
    fun setDropshippingStoreId(id: String?) {
        if (id == null) {
            HeaderHelper.getInstance(App.instance.applicationContext).remove("X-Store-Id")
        } else {
            HeaderHelper.getInstance(App.instance.applicationContext).set("X-Store-Id", id)
        }
        saveString("DROPSHIPPING_STORE_ID", id)
    }

    /**
     * A null or empty list removes the key instead of storing "[]", so getList then returns a new
     * empty list.
     */
    fun saveSearchHistory(key: String?, list: ArrayList<*>?) {
        if (list == null || list.isEmpty()) {
            preferences.edit().remove(key).commit()
        } else {
            saveString(key, gson.toJson(list))
        }
    }

    fun setMarketStoreId(id: String?) {
        if (id == null) {
            HeaderHelper.getInstance(App.instance.applicationContext).remove("X-Store-Id")
        } else {
            HeaderHelper.getInstance(App.instance.applicationContext).set("X-Store-Id", id)
        }
        saveString("MARKET_STORE_ID", id)
    }

    /**
     * For other app types, neither the header nor any stored id changes.
     */
    fun setStoreId(id: String?) {
        when (App.instance.appType) {
            AppType.MARKET -> {
                setMarketStoreId(id)
            }
            AppType.DROPSHIPPING -> {
                setDropshippingStoreId(id)
            }
            else -> {
            }
        }
    }

    /**
     * A null or empty value removes the key, so getString later returns null rather than an empty
     * string; commit writes the change synchronously.
     */
    fun saveString(key: String?, value: String?) {
        preferences.edit().also {
            if (value == null || value.isEmpty()) {
                it.remove(key)
            } else {
                it.putString(
                    key, if (Config.ENCRYPTION_ENABLED) {
                        cipher.encrypt(value)
                    } else {
                        value
                    }
                )
            }
            it.commit()
        }
    }
}
