/*
 * Holds the same kinds of static helpers as SharedObjects, but its own instances, including a
 * separate RequestSender and HTTP client; only the CryptoUtils reference is the same singleton.
 */
package app.api;

import com.google.gson.Gson;
import com.mirovia.turkiye.view.MasterPassTextHelper;

import security.CryptoUtils;

public abstract class SharedObjectsBase {
    public static final RequestSender requestSender = new RequestSender();
    public static final Gson gson = new Gson();
    public static final CryptoUtils bridge = CryptoUtils.INSTANCE;
    public static final MasterPassTextHelper textHelper = new MasterPassTextHelper();
}
