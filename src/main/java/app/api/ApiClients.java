/*
 * Holds one shared RequestSender, with its own HTTP client, and one Gson instance.
 */
package app.api;

import com.google.gson.Gson;

public abstract class ApiClients {
    public static final RequestSender requestSender = new RequestSender();
    public static final Gson gson = new Gson();
}
