package com.almedex.ceptesok.model.request;

import app.api2.ApiParam;
import app.api2.ApiRequest;
import app.api2.BodyType;

/**
 * Tells the server the user left the payment of order {@code id} unfinished.
 * Callers set the id both as a property and through setId, so this class is Java.
 */
public class OrderAbandonRequest extends ApiRequest {

    @ApiParam(type = BodyType.PATH)
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
