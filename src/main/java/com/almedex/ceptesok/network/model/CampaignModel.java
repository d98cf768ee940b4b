/*
 * Describes one campaign as parsed by Gson: its id, name and description, an int read from
 * "type_id" and a price as a nested PriceModel.
 */
package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CampaignModel implements Serializable {

    @SerializedName(value = "description")
    public String description;
    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "price")
    public PriceModel price;
    @SerializedName(value = "type_id")
    public int typeId;
}
