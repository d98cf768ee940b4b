// Stand-in for the old card-wallet (MFS) SDK that the old payment screens and MfsRunner call; the SDK
// is not served. It holds no cards and reaches no wallet service: every service call answers with a
// failed MfsResponse (code 9999), so no payment or card change ever completes.
package com.beldevex.mastercard.db;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

public class Utils {
    private static String clientId;
    private static String language;
    private static String countryCode = "90";
    private static int lastPurchaseInstallmentCount = 1;

    public static void setClientID(String id) { clientId = id; }
    public static void setLanguage(String lang) { language = lang; }
    public static void setCountryCode(String code) { countryCode = code; }
    public static String getCountryCode() { return countryCode; }
    public static void setLastPurchaseInstallmentCount(int count) { lastPurchaseInstallmentCount = count; }
    public static String getAmount() { return ""; }
    public static String getMacroMerchantId() { return ""; }
    /** The id name of the container the SDK screens are put in. */
    public static String getFragmentContainerLayoutName() { return "fragment_container_dialog_container"; }
    public static boolean getDisableFragmentClear() { return false; }
    public static Button getSubmitButton() { return null; }
    public static String getSubmitButtonName() { return "btnPurchase"; }
    public static CheckBox getAcceptTermsCheckBox() { return null; }
    public static TextView getAcceptTermsLink() { return null; }
}
