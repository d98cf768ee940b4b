/*
 * Caches serialized responses under a hash of endpoint and request JSON, in both a memory map and
 * SharedPreferences. store evicts the key from both layers when there is nothing to serialize,
 * otherwise it writes an entry with an expiry time. All four lateinit fields must be assigned
 * before store is called.
 */
package app.api2

import android.content.SharedPreferences
import app.api.model.BaseEntry
import app.api2.BaseResponse
import app.config.AppConfig
import security.Encryptor as ClientHandler
import com.google.gson.Gson

class ResponseCache {

    lateinit var gson: Gson

    lateinit var preferences: SharedPreferences
    lateinit var memoryCache: HashMap<Int, CacheEntry>

    lateinit var encryptor: ClientHandler

    fun store(request: ApiRequest, response: BaseResponse?) {
        // Cache key is derived from the endpoint and the serialized request
        val key = "${request.apiEndpoint} ${request.toJson()}".hashCode()

        val json = response?.toJson()
        if (json == null) {
            memoryCache.remove(key)
            writeToPreferences(key.toString(), null)
            return
        }

        val entry = CacheEntry().apply {
            this.json = json
            // Expiry is in epoch milliseconds; D_30 adds 2,592,000,000 ms, past Int range, which
            // the 1000L literal keeps in Long arithmetic.
            this.expiryTime = System.currentTimeMillis() + request.cacheDuration.value * 1000L
        }
        memoryCache[key] = entry
        writeToPreferences(key.toString(), entry)
    }

    fun writeToPreferences(key: String, entry: CacheEntry?) {
        val edit = preferences.edit()
        if (entry == null) {
            edit.remove(key)
        } else {
            val json = entry.toJson()
            val environment = AppConfig.defaultEnvironment
            // Stored entries are encrypted when the config flag is set
            if (AppConfig.encryptionEnabled) {
                edit.putString(key, encryptor.encrypt(json))
            } else {
                edit.putString(key, json)
            }
        }
        // apply commits asynchronously, while the memory map has already changed.
        edit.apply()
    }

    /**
     * Inner class, so each entry keeps a reference to its cache.
     */
    inner class CacheEntry: BaseEntry() {
        lateinit var json: String
        @JvmField
        var expiryTime: Long = 0
    }
}
