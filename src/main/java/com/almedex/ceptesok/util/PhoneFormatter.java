package com.almedex.ceptesok.util;

/** Shows a mobile number as "0 (5xx) xxx xx xx"; other texts stay as they are. */
public class PhoneFormatter {

    public static String formatPhone(String phone) {
        if (phone == null) return "";
        String digits = phone.replaceAll("\\D", "");
        if (digits.startsWith("90") && digits.length() == 12) digits = digits.substring(2);
        if (digits.startsWith("0")) digits = digits.substring(1);
        if (digits.length() != 10) return phone;
        return "0 (" + digits.substring(0, 3) + ") " + digits.substring(3, 6) + " " + digits.substring(6, 8) + " " + digits.substring(8);
    }

    public static String format(String phone) {
        return formatPhone(phone);
    }
}
