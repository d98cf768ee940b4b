package app.view;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Resolves resource ids to their entry names.
 */
@SuppressLint("LogConditional")
public final class ResourceNames {

    /**
     * Returns the entry name of the resource, "UNKNOWN" for -1, or a fallback for the id
     * if the resource cannot be resolved.
     */
    public static String getResourceName(Context context, int layoutId) {
        try {
            // -1 is the "no id" value and yields "UNKNOWN" without asking Resources.
            return layoutId != -1
                    ? context.getResources().getResourceEntryName(layoutId)
                    : "UNKNOWN";
        } catch (Exception e) {
            // Any lookup failure, not only a missing id, returns the fallback instead of throwing.
            return com.huawei.hms.maps.a_2.e(layoutId, "?");
        }
    }

}
