package app.api;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Endpoints of the card-wallet (MasterPass) client. RequestSender sends each to
 * MasterPass.baseUrl + path.value with its method and headers. The path of an endpoint can be
 * re-pointed through {@link #config} (the verify step is sent to the path the previous answer
 * named).
 */
public enum ApiEndpoint {
    ACCOUNT_ACCESS("/account/access", HttpMethod.GET),
    ADD_CARD("/account/card", HttpMethod.POST),
    ADD_USER_ID("/account/user-id", HttpMethod.POST),
    COMPLETE_REGISTRATION("/account/complete-registration", HttpMethod.POST),
    CREDIT_LOAN_URL("/loan/url", HttpMethod.POST),
    DIRECT_PAYMENT("/payment/direct", HttpMethod.POST),
    FOLLOW_UP_ACTION("/follow-up/action", HttpMethod.POST),
    FOLLOW_UP_STEP("/follow-up/step", HttpMethod.POST),
    LINK_TO_MERCHANT("/account/link-to-merchant", HttpMethod.POST),
    PAYMENT("/payment", HttpMethod.POST),
    RECURRING_ORDER_DELETE("/recurring-order/delete", HttpMethod.POST),
    RECURRING_ORDER_REGISTER("/recurring-order/register", HttpMethod.POST),
    RECURRING_ORDER_UPDATE("/recurring-order/update", HttpMethod.POST),
    REGISTER_AND_PURCHASE("/payment/register-and-purchase", HttpMethod.POST),
    REMOVE_CARD("/account/card/remove", HttpMethod.POST),
    RESEND_OTP("/otp/resend", HttpMethod.POST),
    UPDATE_USER_ID("/account/user-id/update", HttpMethod.POST),
    UPDATE_USER_MSISDN("/account/msisdn/update", HttpMethod.POST),
    VERIFY("/otp/verify", HttpMethod.POST);

    public final Path path;
    public final HttpMethod method;
    public final Map<String, String> headers;
    public final Config config = new Config();

    ApiEndpoint(String path, HttpMethod method) {
        this.path = new Path(path);
        this.method = method;
        HashMap<String, String> defaultHeaders = new HashMap<>();
        defaultHeaders.put("Accept", "application/json");
        this.headers = Collections.unmodifiableMap(defaultHeaders);
    }

    /** The path of an endpoint, relative to MasterPass.baseUrl. */
    public static final class Path {
        public String value;

        Path(String value) {
            this.value = value;
        }
    }

    /** Settable view of an endpoint's path. */
    public final class Config {
        public String getPath() {
            return path.value;
        }

        public void setPath(String newPath) {
            path.value = newPath;
        }
    }
}
