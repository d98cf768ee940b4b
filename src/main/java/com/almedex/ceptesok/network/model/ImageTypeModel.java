/*
 * Pairs two image URL strings, one read from "original" and one from "thumbnail".
 */
package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ImageTypeModel implements Serializable {
    @SerializedName(value = "original")
    public String original;
    @SerializedName(value = "thumbnail")
    public String thumbnail;
}
