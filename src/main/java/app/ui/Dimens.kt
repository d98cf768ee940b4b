package app.ui

/**
 * Dimension values read once from resources at application start (BaseApplication.onCreate):
 * pixel sizes as Int, text sizes (sp, with the font scale taken out) as Float.
 */
object Dimens {
    @JvmField var DIMEN_1: Int = 0
    @JvmField var DIMEN_2: Int = 0
    @JvmField var DIMEN_3: Int = 0
    @JvmField var DIMEN_4: Int = 0
    @JvmField var DIMEN_5: Int = 0
    @JvmField var DIMEN_6: Int = 0
    @JvmField var DIMEN_7: Int = 0
    @JvmField var DIMEN_8: Float = 0f
    @JvmField var DIMEN_9: Float = 0f
    @JvmField var DIMEN_10: Float = 0f
    @JvmField var DIMEN_11: Int = 0
    @JvmField var DIMEN_12: Int = 0
    @JvmField var DIMEN_13: Float = 0f
    @JvmField var DIMEN_14: Float = 0f
    @JvmField var DIMEN_15: Float = 0f
    @JvmField var DIMEN_16: Float = 0f
    @JvmField var DIMEN_17: Float = 0f
    @JvmField var DIMEN_18: Float = 0f
    @JvmField var DIMEN_19: Float = 0f
    @JvmField var DIMEN_20: Float = 0f
    @JvmField var DIMEN_21: Int = 0
    @JvmField var DIMEN_22: Int = 0
}
