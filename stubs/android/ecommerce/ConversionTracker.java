// Stand-in for the ads conversion reporter the old payment screen calls (an ads host, not served):
// reports nothing.
package ecommerce;

import android.content.Context;

public class ConversionTracker {
    public static void trackConversion(Context context, String conversionId, String label, String value, boolean repeatable) {
    }
}
