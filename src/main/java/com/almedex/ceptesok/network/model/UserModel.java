package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import unnamed.JsonName;

/**
 * id and status are boxed and may stay null when absent, unlike notification.
 */
public class UserModel implements Serializable {

    @JsonName(value = "name")
    public String name;

    @JsonName(value = "surname")
    public String surname;

    @JsonName(value = "email")
    public String email;

    @JsonName(value = "full_name")
    public String fullName;

    @JsonName(value = "mobile_number")
    public String mobileNumber;

    @JsonName(value = "id")
    public Integer id;

    @JsonName(value = "status")
    public Integer status;

    @JsonName(value = "store")
    public StoreModel store;

    /**
     * Primitive, so a missing key reads as false rather than null.
     */
    @JsonName(value = "notification")
    public boolean notification;
}
