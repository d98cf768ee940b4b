package com.almedex.ceptesok.base;

import android.content.Context;
import android.widget.Toast;

/** Short warnings of the old screens, shown as a toast. */
public class PWarningMessage {

    public enum WarningType {
        ERROR,
        WARNING,
        SUCCESS
    }

    public static Toast makeWarningToast(Context context, String message, WarningType type, int duration) {
        return Toast.makeText(context, message, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }
}
