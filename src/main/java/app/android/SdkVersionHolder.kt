package app.android

class SdkVersionHolder : SdkBase() {
    /** Reads the platform SDK level reflectively; null when unavailable or not positive. */
    object SdkIntHolder {
        @JvmField
        val sdkInt: Int?

        init {
            val sdkInt = try {
                // get(null) reads the static field. A missing class or field, or any other
                // throwable, yields null, and values of zero or below are also stored as null.
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            } catch (throwable: Throwable) {
                null
            }
            this.sdkInt = if (sdkInt != null && sdkInt > 0) sdkInt else null
        }
    }
}
