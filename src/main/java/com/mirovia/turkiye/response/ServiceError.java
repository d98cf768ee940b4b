package com.mirovia.turkiye.response;

import com.mirovia.turkiye.enums.MPError;
import com.mirovia.turkiye.models.general.ExceptionResponse;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A failed wallet step: what went wrong, its text, the 3D Secure status values when a 3D page
 * failed, and the error body when the service answered with one.
 */
public class ServiceError {
    private MPError responseCode;
    private String responseDesc;
    private String mdStatus;
    private String mdErrorMsg;
    private ExceptionResponse exceptionResponse;

    public ServiceError(MPError responseCode, String responseDesc, String mdStatus, String mdErrorMsg,
                        ExceptionResponse exceptionResponse) {
        this.responseCode = responseCode;
        this.responseDesc = responseDesc;
        this.mdStatus = mdStatus;
        this.mdErrorMsg = mdErrorMsg;
        this.exceptionResponse = exceptionResponse;
    }

    public ServiceError(MPError responseCode, String responseDesc) {
        this(responseCode, responseDesc, null, null, null);
    }

    /**
     * The form the compiled callers use: bits of {@code defaults} mark the arguments left out
     * (1 = responseCode, 2 = responseDesc, 4 = mdStatus, 8 = mdErrorMsg, 16 = exceptionResponse),
     * which are then null.
     */
    public ServiceError(MPError responseCode, String responseDesc, String mdStatus, String mdErrorMsg,
                        ExceptionResponse exceptionResponse, int defaults, DefaultConstructorMarker marker) {
        this((defaults & 1) != 0 ? null : responseCode, (defaults & 2) != 0 ? null : responseDesc,
                (defaults & 4) != 0 ? null : mdStatus, (defaults & 8) != 0 ? null : mdErrorMsg,
                (defaults & 16) != 0 ? null : exceptionResponse);
    }

    public MPError getResponseCode() { return responseCode; }
    public void setResponseCode(MPError responseCode) { this.responseCode = responseCode; }
    public String getResponseDesc() { return responseDesc; }
    public void setResponseDesc(String responseDesc) { this.responseDesc = responseDesc; }
    public String getMdStatus() { return mdStatus; }
    public void setMdStatus(String mdStatus) { this.mdStatus = mdStatus; }
    public String getMdErrorMsg() { return mdErrorMsg; }
    public void setMdErrorMsg(String mdErrorMsg) { this.mdErrorMsg = mdErrorMsg; }
    public ExceptionResponse getExceptionResponse() { return exceptionResponse; }

    @Override
    public String toString() {
        return "ServiceError{responseCode=" + responseCode + ", responseDesc=" + responseDesc + ", mdStatus=" + mdStatus
                + ", mdErrorMsg=" + mdErrorMsg + ", exceptionResponse=" + exceptionResponse + '}';
    }
}
