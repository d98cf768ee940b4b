package app.api;

/**
 * HTTP methods of the card-wallet client's endpoints; {@link #value} is the method's name.
 */
public enum HttpMethod {
    GET("GET"),
    POST("POST"),
    PUT("PUT"),
    DELETE("DELETE");

    public final String value;

    HttpMethod(String value) {
        this.value = value;
    }
}
