/*
 * Carries one bank entry from JSON: access and card names, a display name, an int rank and the
 * flag read from "threed_active", all filled by Gson.
 */
package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BankModel implements Serializable {

    @SerializedName(value = "access_name")
    public String accessName;
    @SerializedName(value = "card_name")
    public String cardName;
    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "rank")
    public int rank;
    @SerializedName(value = "threed_active")
    public boolean threedActive;
}
