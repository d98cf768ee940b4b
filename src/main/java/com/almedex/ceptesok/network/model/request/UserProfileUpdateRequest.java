/*
 * Profile update body whose unannotated field names double as the JSON keys.
 */
package com.almedex.ceptesok.network.model.request;

public class UserProfileUpdateRequest {
    public String full_name;
    public String mobile_number;
    public String email;
    public boolean notification;
}
