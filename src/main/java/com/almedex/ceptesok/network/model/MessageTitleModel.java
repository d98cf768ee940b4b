/*
 * Holds a message title's id and name, read by Gson.
 */
package com.almedex.ceptesok.network.model;

import com.google.gson.annotations.SerializedName;

public class MessageTitleModel {
    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "name")
    public String name;
}
