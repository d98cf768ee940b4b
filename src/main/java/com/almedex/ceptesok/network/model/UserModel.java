/*
 * Gson-mapped user record holding name and contact fields, a numeric id and status, a store and a
 * notification preference. It is Serializable for Java serialization.
 */
package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class UserModel implements Serializable {

    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "surname")
    public String surname;

    @SerializedName(value = "email")
    public String email;

    @SerializedName(value = "full_name")
    public String fullName;

    @SerializedName(value = "mobile_number")
    public String mobileNumber;

    /**
     * id and status are boxed and stay null when their keys are absent, while notification is a
     * primitive and falls back to false.
     */
    @SerializedName(value = "id")
    public Integer id;

    @SerializedName(value = "status")
    public Integer status;

    @SerializedName(value = "store")
    public StoreModel store;

    @SerializedName(value = "notification")
    public boolean notification;
}
