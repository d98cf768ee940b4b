/*
 * Holds shared static helpers: a RequestSender with its own HTTP client, a Gson, the CryptoUtils
 * singleton and a text helper.
 */
package app.api;

import com.google.gson.Gson;
import com.mirovia.turkiye.view.MasterPassTextHelper;

import security.CryptoUtils;

public abstract class SharedObjects {
    public static final RequestSender requestSender = new RequestSender();
    public static final Gson gson = new Gson();
    public static final CryptoUtils bridge = CryptoUtils.INSTANCE;
    public static final MasterPassTextHelper textHelper = new MasterPassTextHelper();
}
