/*
 * Stores the session as strings in one private preferences file. The user, store and address
 * models go through Gson, to JSON on save and back on load. Saving null removes the key, since
 * SharedPreferences treats a null putString as a remove, so the matching getter then returns null.
 */
package com.almedex.ceptesok.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.almedex.ceptesok.network.model.AddressModel;
import com.almedex.ceptesok.network.model.StoreModel;
import com.almedex.ceptesok.network.model.UserModel;
import com.google.gson.Gson;

import java.util.UUID;

/** Keeps the old version's session in shared preferences: token, user, store, delivery address. */
public class SessionManager {

    private static final String PREFS = "old_session";
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public SessionManager(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void saveToken(String token) {
        putString("token", token);
    }

    public String getToken() {
        return getString("token");
    }

    public void saveUser(UserModel user) {
        // A null user clears the key, and getUser returns null afterwards.
        putString("user", user == null ? null : gson.toJson(user));
    }

    public UserModel getUser() {
        String json = getString("user");
        return json == null ? null : gson.fromJson(json, UserModel.class);
    }

    public void saveStore(StoreModel store) {
        putString("store", store == null ? null : gson.toJson(store));
    }

    public StoreModel getStore() {
        String json = getString("store");
        return json == null ? null : gson.fromJson(json, StoreModel.class);
    }

    public void saveAddress(AddressModel address) {
        putString("address", address == null ? null : gson.toJson(address));
    }

    public AddressModel getAddress() {
        String json = getString("address");
        return json == null ? null : gson.fromJson(json, AddressModel.class);
    }

    /**
     * Made once on the first read and stored, so later calls return the same random UUID until the
     * preferences are cleared.
     */
    public String getClientId() {
        String id = getString("client_id");
        if (id == null) {
            id = UUID.randomUUID().toString();
            putString("client_id", id);
        }
        return id;
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public long getLong(String key) {
        // A missing key reads as 0.
        return prefs.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
