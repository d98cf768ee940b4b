/*
 * Android view helpers: visibility and keyboard control, debounced clicks, Glide image loading,
 * share, browser, dialer and mail intents, color parsing with defaults, TextInputLayout styling,
 * and price text whose comma part is shrunk and raised with RelativeSizeSpan and
 * BaselineShiftSpan. Resources are referred to by fixed numeric ids. No helper keeps state between
 * calls; they act on the views and context passed in and read the App and InitConfigManager
 * singletons. The short aliases and @JvmName functions at the end only forward to the main
 * helpers.
 */
package app.ui.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.View
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.model.KeyPath as LottieStringKey
import app.actions.BaseActivity
import app.manager.InitConfigManager
import app.ui.click.DebouncedClickListener
import androidx.appcompat.content.res.AppCompatResources
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.value.SimpleLottieValueCallback
import android.graphics.ColorFilter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.material.textfield.TextInputLayout
import com.almedex.ceptesok.App
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.enum_.JostFont
import com.almedex.ceptesok.view.widget.PriceTextView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Returns before touching any view unless the app type is DROPSHIPPING. It then sets fixed
 * background and badge images, shrinks the badge and tints the animation white.
 */
fun FrameLayout.styleDropshippingBadge(badgeImg: ImageView, lottieAnim: LottieAnimationView) {
    val appType = App.getInstance().appType
    if (appType != AppType.DROPSHIPPING) {
        return
    }

    setBackgroundResource(2131231458)
    badgeImg.setImageResource(2131230873)
    val originalAnimSize = lottieAnim.layoutParams.width
    // Half the animation's layout width, e.g. 48 px gives 24. MATCH_PARENT (-1) gives 0 and
    // WRAP_CONTENT (-2) gives -1, so the check skips both and the badge keeps its size.
    val smallerIconSize = (originalAnimSize * 0.5f).toInt()
    if (smallerIconSize > 0) {
        badgeImg.scaleType = ImageView.ScaleType.FIT_CENTER
        val lp = badgeImg.layoutParams
        lp.width = smallerIconSize
        lp.height = smallerIconSize
        badgeImg.layoutParams = lp
    }
    // The "**" key path matches every layer, and SRC_ATOP paints white only over pixels a layer
    // already has, keeping its shape.
    val keyPath = LottieStringKey("**")
    val color = LottieProperty.COLOR_FILTER
    val dynamicProperty =
        SimpleLottieValueCallback<ColorFilter> { PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP) } // rengi uygula
    lottieAnim.addValueCallback(
        keyPath,
        color,
        dynamicProperty
    )
}

/**
 * Writes visibility only when it differs; setInvisible and setVisible use the same check.
 */
fun View.setGone() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

fun Context.hideKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.applicationWindowToken, 0)
}

fun View.setInvisible() {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

/**
 * Null or blank URLs skip Glide and show the fixed fallback image, fit-centered. Otherwise that
 * image is the placeholder, a failed load puts it back fit-centered, and a successful one makes
 * the view visible. Both callbacks return false, so Glide still handles the target as usual.
 */
fun ImageView.loadImage(url: String?) {
    if (url.isNullOrBlank()) {
        scaleType = ImageView.ScaleType.FIT_CENTER
        setImageResource(2131231439)
        return
    }
    val context = context.applicationContext
    (Glide.with(context)
        .load(url)
        .placeholder(2131231439) as RequestBuilder<Drawable>)
        .listener(
            object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    setImageResource(2131231439)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    visibility = View.VISIBLE
                    return false
                }

            }
        )
        .into(this)
}

/**
 * Keeps the first six and last four characters around six asterisks, whatever the middle length:
 * "1234567890123456" becomes "123456******3456". Input of fewer than six characters throws
 * StringIndexOutOfBoundsException.
 */
fun maskCardNumber(cardNumber: String): String {
    val firstPart = cardNumber.substring(0, 6)
    val lastPart = cardNumber.substring(cardNumber.length - 4)
    return "$firstPart******$lastPart"
}

/**
 * Shares "<webBaseUrl>/<hrefLink>" as plain text through a chooser. Nothing happens when the link
 * or the base URL is null, or when no app accepts the send intent.
 */
fun shareWebPage(
    activity: BaseActivity<*>,
    chooserTitle: String?,
    hrefLink: String?,
) {
    val domain = InitConfigManager.getInstance().initConfig?.webBaseUrl
    if (hrefLink != null && domain != null) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, "$domain/$hrefLink")
        }

        val shareIntent = Intent.createChooser(sendIntent, chooserTitle)

        // The inner send intent is the one resolved, because it tells whether any app takes
        // text/plain; the chooser starts only then.
        if (sendIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(shareIntent, null)
        }
    }
}

/**
 * Same flow as shareWebPage, except the shared text reads webBaseUrl from the config again.
 */
fun shareWebPageFallback(
    activity: BaseActivity<*>,
    chooserTitle: String?,
    path: String?,
) {
    if (path != null) {
        val domain = InitConfigManager.getInstance().initConfig?.webBaseUrl
        if (domain != null) {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(
                    Intent.EXTRA_TEXT,
                    "${InitConfigManager.getInstance().initConfig?.webBaseUrl}/$path"
                )
            }

            val shareIntent = Intent.createChooser(sendIntent, chooserTitle)

            if (sendIntent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(shareIntent, null)
            }
        }
    }
}

/**
 * Starts transparent and one view height below its place, then slides up and fades in together
 * over 500 ms, overshooting slightly before it settles. Before layout, height is 0, so only the
 * fade shows.
 */
fun View.animateSlideFadeIn() {
    alpha = 0f
    translationY = height.toFloat()

    val slide = ObjectAnimator.ofFloat(this, "translationY", height.toFloat(), 0f)
    val fade = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)

    AnimatorSet().apply {
        playTogether(slide, fade)
        setDuration(500L)
        interpolator = OvershootInterpolator(0.8f)
        start()
    }
}

/**
 * Trims first, so " 00FF00 " parses as opaque green. Null, blank, or anything Color.parseColor
 * rejects, such as "#12", returns pcd.
 */
fun parseColorOrDefault(context: Context, pcd: Int, color: String?): Int {
    val trimmed = color?.trim() ?: ""
    if (trimmed.isNotEmpty()) {
        // A missing leading '#' is added before parsing
        return try {
            Color.parseColor(if (!trimmed.startsWith("#")) "#$trimmed" else trimmed)
        } catch (e: Exception) {
            pcd
        }
    }
    return pcd
}

/**
 * Forwards to the Context extension below. Both would compile to a static parseColorSafe(Context,
 * String), so the JvmName keeps their JVM signatures apart.
 */
@JvmName("parseColorSafeOf")
fun parseColorSafe(context: Context, color: String?): Int = context.parseColorSafe(color)

fun Context.parseColorSafe(color: String?): Int {
    return try {
        Color.parseColor(color)
    } catch (e: Exception) {
        getColor(2131099685)
    }
}

/**
 * Null or blank errors show a fixed default message, and a non-null error turns the layout's error
 * display on. The stroke and background then keep fixed colors until setInputState or setInputTint
 * restyle the box.
 */
fun showInputError(layout: TextInputLayout, error: String?) {
    layout.error = if (error.isNullOrBlank()) {
        layout.context.getString(2131886840)
    } else {
        error
    }
    layout.setBoxStrokeColorStateList(ColorStateList(
        arrayOf(intArrayOf(android.R.attr.stateNotNeeded)),
        intArrayOf(layout.context.getColor(2131099800))
    ))
    layout.setBoxBackgroundColor(
        layout.context.getColor(2131100509)
    )
}

/**
 * Pixels rather than sp, so the size ignores the user's font scale.
 */
fun TextView.setTextSizePx(size: Float) {
    setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
}

/**
 * Clears the error first. Only focused-and-empty gets the single stroke color and its end icon;
 * the three other combinations share the stroke color list and the other icon. A custom end icon
 * mode keeps its own drawable, and the background is the same in every case.
 */
@SuppressLint("ResourceType")
fun TextInputLayout.setInputState(isFilled: Boolean, isFocused: Boolean) {
    error = null
    isErrorEnabled = false
    if (!isFilled && isFocused) {
        setBoxStrokeColorStateList(ColorStateList(
            arrayOf(intArrayOf(android.R.attr.stateNotNeeded)),
            intArrayOf(context.getColor(2131099823))
        ))
        if (this.endIconMode != TextInputLayout.END_ICON_CUSTOM) {
            endIconDrawable =
                context.getDrawable(2131100544)
        }
    } else {
        val background = AppCompatResources.getColorStateList(
            context,
            2131230918
        )
        background?.let { setBoxStrokeColorStateList(it) }
        if (this.endIconMode != TextInputLayout.END_ICON_CUSTOM) {
            endIconDrawable =
                context.getDrawable(2131231067)
        }
    }
    setBoxBackgroundColor(
        context.getColor(2131100549)
    )
}

/**
 * Always replaces the current listener. With a null bcl the new listener does nothing, so focus
 * handling is not removed.
 */
fun View.setOnFocusChange(bcl: View.OnFocusChangeListener?) {
    setOnFocusChangeListener { v, hasFocus -> bcl?.onFocusChange(v, hasFocus) }
}

/**
 * DebouncedClickListener decides when onDebouncedClick runs, and only then does the given listener
 * get the clicked view. setOnClickAction wires clicks the same way but drops the view.
 */
fun View.setOnClick(listener: View.OnClickListener) {
    val onDebouncedClickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            listener.onClick(v)
        }
    }
    setOnClickListener(onDebouncedClickListener)
}

fun View.setOnClickAction(action: () -> Unit) {
    setOnClickListener(
        object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                action()
            }
        }
    )
}

/**
 * Only the comma and the digits right after it shrink to 65% and rise; anything past them keeps
 * full size. For "12,99 TL" the comma is at 2 and the scan stops at the space at 5, so ",99" is
 * styled and " TL" is not. A dot is not a separator, and text without a comma is set unstyled.
 */
fun PriceTextView.setPriceText(priceText: String?) {
    if (priceText.isNullOrBlank()) {
        text = ""
        return
    }

    val decimalIndex = priceText.indexOf(',')
    if (decimalIndex == -1) {
        text = priceText
        return
    }

    var decimalsEnd = decimalIndex + 1
    while (decimalsEnd < priceText.length && priceText[decimalsEnd].isDigit()) {
        decimalsEnd++
    }

    val spannable = SpannableString(priceText)

    spannable.setSpan(
        BaselineShiftSpan(),
        decimalIndex,
        decimalsEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // virgülden sonraki kısmı küçült
    spannable.setSpan(
        RelativeSizeSpan(0.65f),
        decimalIndex,
        decimalsEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    text = spannable
}

/**
 * Like setInputState, but tints the end icon instead of swapping it and always applies the stroke
 * color list. Focused-and-empty gets one tint; every other case gets the other.
 */
@SuppressLint("ResourceType")
fun TextInputLayout.setInputTint(isFilled: Boolean, isFocused: Boolean) {
    error = null
    isErrorEnabled = false
    val color = if (!isFilled && isFocused) {
        context.getColor(2131099823)
    } else {
        context.getColor(2131099691)
    }
    val endIconTint = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.stateNotNeeded)),
        intArrayOf(color)
    )
    setEndIconTintList(endIconTint)
    setBoxBackgroundColor(
        context.getColor(2131100549)
    )
    val background = AppCompatResources.getColorStateList(
        context,
        2131230918
    )
    background?.let { setBoxStrokeColorStateList(it) }
}

/**
 * Posting runs the change after the current UI-thread work finishes, such as a running text
 * watcher. The cursor then moves to the end, or to 0 for null.
 */
fun EditText.setTextLater(text: String?) {
    post {
        setText(text)
        setSelection(text?.length ?: 0)
    }
}

fun setFont(view: TextView, font: JostFont?) {
    if (font == null) return
    view.typeface = ResourcesCompat.getFont(view.context, font.fontRes)
}

/**
 * Unlike setPriceText, everything from the comma to the end is styled, any suffix included: "12,99
 * TL" shrinks ",99 TL" to half size.
 */
fun TextView.setPriceTextCompact(priceText: String?) {
    if (priceText.isNullOrBlank()) {
        text = ""
        return
    }

    val decimalIndex = priceText.indexOf(',')
    if (decimalIndex == -1) {
        text = priceText
        return
    }

    val spannable = SpannableString(priceText)

    // Virgülden String sonuna kadar olan kısım: 0.5 + yukarı kaydır
    spannable.setSpan(
        BaselineShiftSpan(),
        decimalIndex,
        priceText.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    spannable.setSpan(
        RelativeSizeSpan(0.5f),
        decimalIndex,
        priceText.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    text = spannable
}

fun View.setVisible() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

/**
 * Acts on whichever window has focus: a shown keyboard hides and a hidden one shows.
 */
fun Context.toggleKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
}

fun String.parseDate(format: String): Date? {
    // This parses with the Turkish locale; unparsable input throws ParseException.
    return SimpleDateFormat(format, Locale("tr")).parse(this)
}

fun Date.formatDate(format: String): String {
    // This also formats with the Turkish locale.
    return SimpleDateFormat(format, Locale("tr")).format(this)
}

// Short names some callers use for the helpers above.
fun View.visible() = setVisible()

fun View.gone() = setGone()

fun View.invisible() = setInvisible()

fun View.onClick(listener: View.OnClickListener) = setOnClick(listener)

fun View.onClickAction(action: () -> Unit) = setOnClickAction(action)

fun View.setClickListener(listener: View.OnClickListener) = setOnClick(listener)

fun View.setSafeOnClickListener(listener: View.OnClickListener) = setOnClick(listener)

fun View.setFocusListener(listener: View.OnFocusChangeListener?) = setOnFocusChange(listener)

fun View.isVisibleOnScreen(): Boolean = app.util.ViewUtils.isVisibleOnScreen(this)

/**
 * Returns the last element, or null when empty: [1, 2, 3] gives 3.
 */
fun <T> List<T>.elementOrNull(): T? = lastOrNull()

/** A null or blank error shows the default message, like [showInputError]. */
fun TextInputLayout.setFieldError(error: String?) = showInputError(this, error)

/**
 * Arguments swap on the way in: hasFocus comes first here, isFilled first in setInputState.
 */
fun TextInputLayout.setFocusState(hasFocus: Boolean, isFilled: Boolean) = setInputState(isFilled, hasFocus)

fun TextInputLayout.setEnabledState(enabled: Boolean) {
    isEnabled = enabled
    editText?.isEnabled = enabled
}

/** Empties the field and drops its error, back to the unfocused, unfilled look. */
fun TextInputLayout.resetField() {
    editText?.setText("")
    error = null
    // Both flags false takes setInputState's default branch: the stroke color list and the
    // non-focus end icon, with error display off.
    setInputState(false, false)
}

/** Opens the link in a browser; a blank link or no browser does nothing. */
fun Context.openWebUrl(url: String?) {
    if (url.isNullOrBlank()) return
    try {
        startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)))
    } catch (e: android.content.ActivityNotFoundException) {
        e.printStackTrace()
    }
}

fun String?.openAsWebContent(context: Context) = context.openWebUrl(this)

/** Opens the dialer with the number filled in (no call is placed). */
fun Context.callPhone(phone: String?) {
    if (phone.isNullOrBlank()) return
    try {
        // Keeps only digits and '+': "(012) 345-67 89" dials "tel:0123456789". A value with no
        // digits passes the blank check and opens the dialer empty.
        startActivity(Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:" + phone.filter { it.isDigit() || it == '+' })))
    } catch (e: android.content.ActivityNotFoundException) {
        e.printStackTrace()
    }
}

/**
 * ACTION_SENDTO with a mailto: URI offers only apps that handle that scheme. When no app is found,
 * the exception is printed and otherwise ignored.
 */
fun Context.sendEmail(address: String?) {
    if (address.isNullOrBlank()) return
    try {
        startActivity(Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:$address")))
    } catch (e: android.content.ActivityNotFoundException) {
        e.printStackTrace()
    }
}

/** "5321234567" -> "532 123 45 67"; anything that is not 10 digits comes back unchanged. */
fun String.formatPhone(): String {
    // Non-digits drop out before counting, so "(012) 345-6789" formats to "012 345 67 89". Any
    // other count returns the original string, punctuation included.
    val digits = filter { it.isDigit() }
    if (digits.length != 10) return this
    return "${digits.substring(0, 3)} ${digits.substring(3, 6)} ${digits.substring(6, 8)} ${digits.substring(8)}"
}

@JvmName("setOnClickOf") fun setOnClick(view: View, listener: View.OnClickListener) = view.setOnClick(listener)

@JvmName("toggleKeyboardOf") fun toggleKeyboard(context: Context) = context.toggleKeyboard()

@JvmName("setGoneOf") fun setGone(view: View) = view.setGone()

@JvmName("setVisibleOf") fun setVisible(view: View) = view.setVisible()

@JvmName("setOnFocusChangeOf") fun setOnFocusChange(view: View, bcl: View.OnFocusChangeListener?) = view.setOnFocusChange(bcl)

@JvmName("showInputErrorOn") fun TextInputLayout.showInputError(error: String?) = showInputError(this, error)

@JvmName("setInvisibleOf") fun setInvisible(view: View) = view.setInvisible()

@JvmName("setTextSizePxOf") fun setTextSizePx(view: TextView, size: Float) = view.setTextSizePx(size)

@JvmName("loadImageInto") fun loadImage(view: ImageView, url: String?) = view.loadImage(url)

@JvmName("setPriceTextCompactOf") fun setPriceTextCompact(view: TextView, priceText: String?) = view.setPriceTextCompact(priceText)

@JvmName("setOnClickActionOf") fun setOnClickAction(view: View, action: () -> Unit) = view.setOnClickAction(action)

/**
 * The JvmName separates this from the three-argument shareWebPageFallback, which compiles to the
 * same signature.
 */
@JvmName("shareWebPageFallbackFrom") fun BaseActivity<*>.shareWebPageFallback(chooserTitle: String?, path: String?) = shareWebPageFallback(this, chooserTitle, path)
