/*
 * Gson fills both fields from a wallet error body, and when ExceptionResponse prints its list,
 * each entry shows as field, colon, message.
 */
package com.mirovia.turkiye.models.general;

import com.google.gson.annotations.SerializedName;

/**
 * One rejected request field and why.
 */
public class ValidationError {
    @SerializedName("field")
    private String field;
    @SerializedName("message")
    private String message;

    public String getField() { return field; }
    public String getMessage() { return message; }

    @Override
    public String toString() {
        return field + ": " + message;
    }
}
