/*
 * Inflates its layout into itself, sets a background, and tints every layer of the Lottie
 * animation white using an SRC_ATOP color filter callback on the wildcard key path.
 */
package g2m.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.almedex.ceptesok.databinding.ViewG2mProgressBinding

class G2MProgressView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    init {
        // Passing this as the parent attaches the inflated views straight to this FrameLayout.
        val binding = ViewG2mProgressBinding.inflate(LayoutInflater.from(context), this)
        setBackgroundResource(2131231457)
        // Color filter on every layer of the animation
        binding.animationView.addValueCallback(
            KeyPath("**"),
            LottieProperty.COLOR_FILTER,
            SimpleLottieValueCallback<ColorFilter> { PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP) }
        )
    }
}
