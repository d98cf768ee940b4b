package K4

import android.content.Context
import android.util.TypedValue
import com.google.android.material.resources.MaterialAttributes

/** Theme attribute look-ups. */
object b_2 {
    /** The attribute's value in the context's theme, or null when the theme doesn't set it. */
    @JvmStatic
    fun a(context: Context, attr: Int): TypedValue? = MaterialAttributes.resolve(context, attr)

    /** The attribute's value; the theme must set it, as the named component needs it. */
    @JvmStatic
    fun c(context: Context, attr: Int, componentName: String?): TypedValue =
        MaterialAttributes.resolve(context, attr) ?: throw IllegalArgumentException(
            "$componentName requires a value for the ${context.resources.getResourceName(attr)} attribute to be set in your app theme."
        )
}
