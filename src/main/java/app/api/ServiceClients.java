/*
 * Holds shared static instances: a text helper, a Gson, and a RequestSender whose HTTP client is
 * separate from the senders in the other holders.
 */
package app.api;

import com.google.gson.Gson;
import com.mirovia.turkiye.view.MasterPassTextHelper;

public abstract class ServiceClients {
    public static final MasterPassTextHelper textHelper = new MasterPassTextHelper();
    public static final RequestSender requestSender = new RequestSender();
    public static final Gson gson = new Gson();
}
