/*
 * Keeps per-app-type values (store id and name, zone, free delivery, oven flag, search history)
 * and shared ones (addresses, G2M session values, email verification) in one preferences file.
 * Typed getters and setters pick a key from App's appType and send every string through getString
 * and putString, which handle encryption and drop null or empty values. Booleans go straight
 * through putBoolean without encryption. Lists are turned into JSON by saveList and read back by
 * getStoredList. Store-id setters also set ApiManager's X-Store-Id header before saving;
 * getInstance fills the three lateinit fields, and any other instance fails on first use until
 * they are set.
 */
package app.repository

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import app.api2.ApiManager
import app.checkout.LoginManager
import app.config.AppConfig
import security.Encryptor as ClientHandler
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.almedex.ceptesok.App
import com.almedex.ceptesok.model.entity.Address
import com.almedex.ceptesok.model.enum_.AppType
import java.lang.reflect.Type
import java.util.Locale

/**
 * Wraps one SharedPreferences file with keys chosen by App's appType. Strings pass through crypto
 * when AppConfig.encryptionEnabled is set, and every write is committed synchronously.
 */
class PreferencesStore {
    /**
     * Built with HTML escaping disabled, so characters such as < or = are written literally in
     * stored JSON.
     */
    lateinit var gson: Gson
    lateinit var prefs: SharedPreferences
    /**
     * Only called when AppConfig.encryptionEnabled is set; it is the shared
     * ClientHandler.instance.
     */
    lateinit var crypto: ClientHandler

    /**
     * Keeps one entry per term, ignoring case, newest first, capped at 10. Example: history
     * ["Milk", "bread"] plus "MILK" drops "Milk" and gives ["MILK", "bread"], keeping the new
     * casing. Does nothing for logged-out users.
     */
    fun addSearchTerm(term: String) {
            if (!LoginManager.getInstance().isLoggedIn) {
                return
            }
            // A freshly parsed list, so the edits below reach storage only through saveList.
            val searchHistory = getSearchHistory()
            var matchingTerm: String? = null
            val lowerCase = term.lowercase(Locale.ROOT)
            // Only the first case-insensitive match is removed, which is enough while every write
            // goes through this method.
            for (savedTerm in searchHistory) {
                if (savedTerm.lowercase(Locale.ROOT) == lowerCase) {
                    matchingTerm = savedTerm
                    break
                }
            }
            if (matchingTerm != null) {
                searchHistory.remove(matchingTerm)
            }
            searchHistory.add(0, term)
            // At most one item was added after the removal, so one drop restores the cap: 10 saved
            // terms and no match give 11, and the oldest is removed.
            if (searchHistory.size > 10) {
                searchHistory.removeAt(searchHistory.size - 1)
            }
            when (App.getInstance().appType) {
                AppType.MARKET -> saveList(
                    "SOK_MARKET_SEARCH_TERM_HISTORY",
                    searchHistory
                )

                AppType.DROPSHIPPING -> saveList(
                    "SOK_EKSTRA_SEARCH_TERM_HISTORY",
                    searchHistory
                )

                AppType.G2M -> saveList("G2M_SEARCH_TERM_HISTORY", searchHistory)
                else -> {
                    // App types other than the three known ones clear the MARKET and EKSTRA
                    // histories, while the G2M history is left alone.
                    saveList("SOK_MARKET_SEARCH_TERM_HISTORY", null as ArrayList<*>?)
                    saveList("SOK_EKSTRA_SEARCH_TERM_HISTORY", null as ArrayList<*>?)
                }
            }
        }

    fun clearSearchHistory(all: Boolean) {
            // Even with all set, only the MARKET and EKSTRA histories are cleared;
            // G2M_SEARCH_TERM_HISTORY stays.
            if (all) {
                saveList("SOK_MARKET_SEARCH_TERM_HISTORY", null as ArrayList<*>?)
                saveList("SOK_EKSTRA_SEARCH_TERM_HISTORY", null as ArrayList<*>?)
                return
            }
            when (App.getInstance().appType) {
                AppType.MARKET -> saveList(
                    "SOK_MARKET_SEARCH_TERM_HISTORY",
                    null as ArrayList<*>?
                )

                AppType.DROPSHIPPING -> saveList(
                    "SOK_EKSTRA_SEARCH_TERM_HISTORY",
                    null as ArrayList<*>?
                )

                AppType.G2M -> saveList("G2M_SEARCH_TERM_HISTORY", null as ArrayList<*>?)
                else -> {
                    saveList("SOK_MARKET_SEARCH_TERM_HISTORY", null as ArrayList<*>?)
                    saveList("SOK_EKSTRA_SEARCH_TERM_HISTORY", null as ArrayList<*>?)
                }
            }
        }

    fun isFreeDelivery(): Boolean {
            return when (App.getInstance().appType) {
                // MARKET returns false without reading storage.
                AppType.MARKET -> false
                AppType.DROPSHIPPING -> prefs.getBoolean("DROPSHIPPING_FREE_DELIVERY", false)
                AppType.G2M -> prefs.getBoolean("G2M_FREE_DELIVERY", false)
                else -> false
            }
        }

    /**
     * Null means the app type is not MARKET; for MARKET a missing key reads as false.
     */
    fun isOvenAvailable(): Boolean? {
            return when (App.getInstance().appType) {
                AppType.MARKET -> prefs.getBoolean("MARKET_IS_OVEN_AVAILABLE", false)
                else -> null
            }
        }

    fun getStoredList(key: String): ArrayList<String> {
            // A missing key gives a null string, Gson then returns null, and the elvis turns that
            // into an empty list. Malformed JSON makes Gson throw instead.
            return gson.fromJson(
                getString(key),
                TypeToken.getParameterized(ArrayList::class.java, *arrayOf<Type>(
                    String::class.java
                )).type
            ) ?: ArrayList<String>()
        }

    fun getSearchHistory(): ArrayList<String> {
            return when (App.getInstance().appType) {
                AppType.MARKET -> getStoredList("SOK_MARKET_SEARCH_TERM_HISTORY")
                AppType.DROPSHIPPING -> getStoredList("SOK_EKSTRA_SEARCH_TERM_HISTORY")
                AppType.G2M -> getStoredList("G2M_SEARCH_TERM_HISTORY")
                else -> ArrayList<String>()
            }
        }

    val deliveryAddress: Address?
        @JvmName("deliveryAddressValue") get() = getDeliveryAddress()

    fun getDeliveryAddress(): Address? {
            val json = getString("SELECTED_DELIVERY_ADDRESS")
            // The JSON is already decrypted by getString; a missing key gives null.
            return if (json != null) gson.fromJson(json, Address::class.java) else null as Address?
        }

    val invoiceAddress: Address?
        @JvmName("invoiceAddressValue") get() = getInvoiceAddress()

    fun getInvoiceAddress(): Address? {
            val json = getString("SELECTED_INVOICE_ADDRESS")
            return if (json != null) gson.fromJson(json, Address::class.java) else null as Address?
        }

    /**
     * Returns null for unknown app types and for a known type whose key was never set or was
     * cleared.
     */
    fun getStoreId(): String? {
            return when (App.getInstance().appType) {
                AppType.MARKET -> getString("MARKET_STORE_ID")
                AppType.DROPSHIPPING -> getString("DROPSHIPPING_STORE_ID")
                AppType.G2M -> getString("G2M_STORE_ID")
                else -> null
            }
        }

    fun getStoreName(): String? {
            return when (App.getInstance().appType) {
                AppType.MARKET -> getString("MARKET_STORE_NAME")
                AppType.DROPSHIPPING -> getString("DROPSHIPPING_STORE_NAME")
                AppType.G2M -> getString("G2M_STORE_NAME")
                else -> null
            }
        }

    /**
     * Values are decrypted only when encryptionEnabled is set and the value is non-empty. A value
     * written under one encryptionEnabled setting must be read under the same one.
     */
    fun getString(key: String): String? {
            // A missing key gives null. A stored empty string is returned as it is and is not
            // decrypted, which matches putString never encrypting empty values.
            if (prefs.contains(key)) {
                var value = prefs.getString(key, null)
                if (AppConfig.encryptionEnabled && !TextUtils.isEmpty(value)) {
                    value = crypto.decrypt(value ?: "")
                }
                return value
            }
            return null
        }

    fun getZoneId(): String? {
            return when (App.getInstance().appType) {
                AppType.MARKET -> getString("MARKET_ZONE_ID")
                AppType.DROPSHIPPING -> getString("DROPSHIPPING_ZONE_ID")
                AppType.G2M -> getString("G2M_ZONE_ID")
                else -> null
            }
        }

    /**
     * Stored as plain booleans whatever AppConfig.encryptionEnabled is.
     */
    fun putBoolean(key: String, value: Boolean) {
            val edit = prefs.edit()
            edit.putBoolean(key, value)
            edit.commit()
        }

    fun setDropshippingStoreId(id: String?) {
            // The header is updated before the key, so later API calls use the new store id; null
            // both removes the header and clears the key.
            if (id == null) {
                ApiManager.getInstance(App.getInstance().applicationContext).removeHeader("X-Store-Id")
            } else {
                ApiManager.getInstance(App.getInstance().applicationContext).putHeader("X-Store-Id", id)
            }
            putString("DROPSHIPPING_STORE_ID", id)
        }

    fun setFreeDelivery(total: Double?) {
            // Free only when total is exactly 0.0. Examples: 0.0 gives true, 12.5 gives false,
            // null gives false.
            var isFree = true
            when (App.getInstance().appType) {
                AppType.MARKET -> putBoolean(
                    "MARKET_FREE_DELIVERY",
                    if (total == null || total.toDouble() != 0.0) false else true
                )

                AppType.DROPSHIPPING -> {
                    if (total == null || total.toDouble() != 0.0) isFree = false
                    putBoolean("DROPSHIPPING_FREE_DELIVERY", isFree)
                }

                AppType.G2M -> putBoolean(
                    "G2M_FREE_DELIVERY",
                    if (total == null || total.toDouble() != 0.0) false else true
                )

                else -> {
                    // Unknown app types reset the MARKET and DROPSHIPPING flags to false; the G2M
                    // flag is left alone.
                    putBoolean("MARKET_FREE_DELIVERY", false)
                    putBoolean("DROPSHIPPING_FREE_DELIVERY", false)
                }
            }
        }

    fun setG2mStoreId(id: String?) {
            if (id == null) {
                ApiManager.getInstance(App.getInstance().applicationContext).removeHeader("X-Store-Id")
            } else {
                ApiManager.getInstance(App.getInstance().applicationContext).putHeader("X-Store-Id", id)
            }
            putString("G2M_STORE_ID", id)
        }

    fun setOvenAvailable(value: Boolean?) {
            when (App.getInstance().appType) {
                // Other app types are ignored; null is saved as false.
                AppType.MARKET -> putBoolean("MARKET_IS_OVEN_AVAILABLE", value ?: false)
                else -> {}
            }
        }

    fun saveList(key: String, data: ArrayList<*>?) {
            // Null or empty removes the key, so getStoredList later returns an empty list.
            // Otherwise the JSON goes through putString and is encrypted when that is enabled.
            if (data == null || data.isEmpty()) {
                prefs.edit().remove(key).commit()
                return
            }
            putString(key, gson.toJson(data))
        }

    fun setMarketStoreId(id: String?) {
            if (id == null) {
                ApiManager.getInstance(App.getInstance().applicationContext).removeHeader("X-Store-Id")
            } else {
                ApiManager.getInstance(App.getInstance().applicationContext).putHeader("X-Store-Id", id)
            }
            putString("MARKET_STORE_ID", id)
        }

    fun setStoreId(id: String?) {
            // Each branch also updates the X-Store-Id header. Unknown app types change neither the
            // header nor storage.
            when (App.getInstance().appType) {
                AppType.MARKET -> setMarketStoreId(id)
                AppType.DROPSHIPPING -> setDropshippingStoreId(id)
                AppType.G2M -> setG2mStoreId(id)
                else -> {}
            }
        }

    fun setStoreName(name: String?) {
            when (App.getInstance().appType) {
                AppType.MARKET -> putString("MARKET_STORE_NAME", name)
                AppType.DROPSHIPPING -> putString("DROPSHIPPING_STORE_NAME", name)
                AppType.G2M -> putString("G2M_STORE_NAME", name)
                else -> {
                    putString("MARKET_STORE_NAME", null)
                    putString("DROPSHIPPING_STORE_NAME", null)
                }
            }
        }

    fun putString(key: String, value: String?) {
            var value = value
            val edit = prefs.edit()
            // An empty string cannot be stored: it removes the key, and reading it back gives
            // null.
            if (value == null || value.length == 0) {
                edit.remove(key)
            } else {
                if (AppConfig.encryptionEnabled) {
                    value = crypto.encrypt(value)
                }
                edit.putString(key, value)
            }
            edit.commit()
        }

    fun setEmailVerified(value: Boolean?) {
            // Null is saved as false.
            putBoolean("USER_EMAIL_VERIFIED", value ?: false)
        }

    // G2M session values, written by G2MSession.saveToPreferences.
    fun setG2MPublicToken(token: String?) = putString("G2M_PUBLIC_TOKEN", token)
    /**
     * These go through putString, so tokens are encrypted when enabled and a null or empty value
     * clears the key.
     */
    fun setG2MAccessToken(token: String?) = putString("G2M_ACCESS_TOKEN", token)
    fun setG2MRefreshToken(token: String?) = putString("G2M_REFRESH_TOKEN", token)
    fun setG2MBuyerId(id: String?) = putString("G2M_BUYER_ID", id)
    /**
     * Saved as a plain boolean, without encryption.
     */
    fun setG2MUserLoginType(isExternalBuyer: Boolean) = putBoolean("G2M_IS_EXTERNAL_BUYER", isExternalBuyer)

    fun setZoneId(id: String?) {
            when (App.getInstance().appType) {
                AppType.MARKET -> putString("MARKET_ZONE_ID", id)
                AppType.DROPSHIPPING -> putString("DROPSHIPPING_ZONE_ID", id)
                AppType.G2M -> putString("G2M_ZONE_ID", id)
                else -> {
                    putString("MARKET_ZONE_ID", null)
                    putString("DROPSHIPPING_ZONE_ID", null)
                }
            }
        }

    companion object Provider {
        /**
         * Public and writable, so setting it to null makes the next getInstance build a new store.
         */
        var instance: PreferencesStore? = null

        fun from(context: Context): PreferencesStore = getInstance(context)

        // Tekil örneği ilk çağrıda Gson, SharedPreferences ve şifreleyici ile kurar.
        fun getInstance(context: Context): PreferencesStore {
            // Only the first call uses its context, both for the preferences file and for a new
            // ClientHandler; later calls ignore the context and return the same store.
            if (instance == null) {
                val store = PreferencesStore()
                val gson = GsonBuilder().disableHtmlEscaping().create()
                store.gson = gson
                val sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE)
                store.prefs = sharedPreferences
                sharedPreferences.edit().commit()
                // An existing ClientHandler.instance is reused, so the store shares its encryptor
                // with any other code using that instance.
                if (ClientHandler.instance == null) {
                    ClientHandler.instance = ClientHandler(context)
                }
                store.crypto = ClientHandler.instance!!
                // All three lateinit fields are set before the store is published, so callers
                // never see an uninitialized field.
                instance = store
            }
            return instance!!
        }
    }
}
