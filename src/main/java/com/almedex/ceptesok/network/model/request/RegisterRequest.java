/*
 * Registration body; under Gson's default naming, the snake_case field names are the JSON keys
 * exactly as written.
 */
package com.almedex.ceptesok.network.model.request;

public class RegisterRequest {
    public String identifier;
    public String email;
    public String password;
    public String name;
    public boolean user_terms_agreed;
    public boolean notifications_approved;
}
