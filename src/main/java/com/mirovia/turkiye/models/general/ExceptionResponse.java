package com.mirovia.turkiye.models.general;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Error body of a failed wallet call. A card payment refused by the bank's virtual POS carries the
 * VPOS code and message; a request with bad fields carries one validation error per field.
 */
public class ExceptionResponse {
    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;
    @SerializedName("vposErrorCode")
    private String vposErrorCode;
    @SerializedName("vposErrorMessage")
    private String vposErrorMessage;
    @SerializedName("validationErrors")
    private List<ValidationError> validationErrors;

    public ExceptionResponse(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() { return code; }
    public String getMessage() { return message; }
    public String getVposErrorCode() { return vposErrorCode; }
    public String getVposErrorMessage() { return vposErrorMessage; }
    public List<ValidationError> getValidationErrors() { return validationErrors; }

    @Override
    public String toString() {
        return "ExceptionResponse{code=" + code + ", message=" + message + ", vposErrorCode=" + vposErrorCode
                + ", vposErrorMessage=" + vposErrorMessage + ", validationErrors=" + validationErrors + '}';
    }
}
