package com.almedex.ceptesok.network.exception;

import java.io.IOException;

/**
 * used when internet connection error occurs.
 */
public class NoConnectivityException extends IOException {
    /**
     * Fixed user-facing text, returned whatever message the exception was built with.
     */
    @Override
    public String getMessage() {
        return "İnternet bağlantı hatası";
    }
}
