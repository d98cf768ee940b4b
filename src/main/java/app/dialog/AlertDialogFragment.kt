package app.dialog

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.actions.WideDialogFragment
import app.ui.util.setOnClick
import com.almedex.ceptesok.databinding.DialogAlertBinding

/**
 * Konfigüre edilebilir uyarı dialogu: opsiyonel başlık, mesaj (text + ikon),
 * "X" kapatma butonu ve iki buton. Set edilmemiş alanların view'ları
 * `GONE` olur.
 *
 * Konfigürasyon: [setMessage], [setPositive], [setNegative] yardımcıları
 * dialog gösterilmeden önce çağrılır.
 */
class AlertDialogFragment : WideDialogFragment<DialogAlertBinding>(),
    View.OnClickListener {

    // --- Configuration -----------------------------------------------------

    /** Mesaj başlığı; `null` ya da boş ise title satırı gizlenir. */
    var title: String? = null

    /** Mesaj metni; `null` ya da boş ise message satırı gizlenir. */
    var message: String? = null

    /** Opsiyonel mesaj ikonu. `null` ise ikon gizlenir. */
    var iconResId: Int? = null

    /**
     * When true, prepareUI renders the message through setHtmlText instead of assigning plain
     * text.
     */
    var messageHtml: Boolean = false

    /**
     * Button fields stay null until setPositive or setNegative runs; a null field leaves that
     * button attribute as the layout defines it.
     */
    var positiveText: String? = null
    var positiveIcon: Int? = null
    var positiveTextSize: Float? = null
    var positiveTextColor: Int? = null
    var positiveBorderColor: Int? = null
    var positiveBackgroundColor: Int? = null
    var positiveAction: (() -> Unit)? = null

    var negativeText: String? = null
    var negativeIcon: Int? = null
    var negativeTextSize: Float? = null
    var negativeTextColor: Int? = null
    var negativeBorderColor: Int? = null
    var negativeBackgroundColor: Int? = null
    var negativeAction: (() -> Unit)? = null

    /** Üst sağ "X" butonu görünür mü? Default `false`; kullanıcı X'e
     *  basınca [closeAction] çağrılır + dialog kapanır. */
    var closeVisible: Boolean = false
    @set:JvmName("setIsCloseVisible")
    var isCloseVisible: Boolean by this::closeVisible

    /** "X" butonu basıldığında çağrılan handler. */
    var closeAction: (() -> Unit)? = null

    // --- Setters -----------------------------------------------------------

    /**
     * Mesaj metni + opsiyonel ikon set eder.
     *
     * @param message Görüntülenecek metin.
     * @param iconResId Mesaj ikonu (nullable; null = ikon gizlenir).
     * @param isBMessageHtml Metin HTML olarak mı gösterilsin.
     */
    fun setMessage(
        message: String,
        @DrawableRes iconResId: Int? = null,
        isBMessageHtml: Boolean = false
    ): AlertDialogFragment {
        this.message = message
        this.iconResId = iconResId
        this.messageHtml = isBMessageHtml
        return this
    }

    /**
     * Pozitif butonu kurur.
     *
     * @param text Buton etiketi.
     * @param icon Buton ikonu.
     * @param textSize Etiket boyutu; -1 ise varsayılan boyut kullanılır.
     * @param textColor Etiket rengi.
     * @param borderColor Kenar rengi.
     * @param backgroundColor Dolgu rengi.
     * @param action Buton basıldığında çağrılır.
     */
    fun setPositive(
        text: String,
        icon: Int = -1,
        textSize: Float = -1f,
        textColor: Int = -1,
        borderColor: Int = -1,
        backgroundColor: Int = -1,
        action: (() -> Unit)? = null,
    ) {
        this.positiveText = text
        // Defaults are stored as given. Only textSize treats -1 specially; the other -1 values
        // reach the button setters unchanged.
        this.positiveIcon = icon
        this.positiveTextSize = textSize
        this.positiveTextColor = textColor
        this.positiveBorderColor = borderColor
        this.positiveBackgroundColor = backgroundColor
        this.positiveAction = action
    }

    /**
     * Negatif buton konfigüresi.
     *
     * @param text Buton etiketi.
     * @param icon Buton ikonu.
     * @param textSize Etiket boyutu; -1 ise varsayılan boyut kullanılır.
     * @param textColor Etiket rengi.
     * @param borderColor Kenar rengi.
     * @param backgroundColor Dolgu rengi.
     * @param action Buton basıldığında çağrılır.
     */
    fun setNegative(
        text: String,
        icon: Int = -1,
        textSize: Float = -1f,
        @ColorRes textColor: Int = 2131099691,
        @ColorRes borderColor: Int = 2131099691,
        backgroundColor: Int = 2131100544,
        action: (() -> Unit)? = null,
    ) {
        // Unlike setPositive, the colour defaults here are fixed resource ids, not -1.
        this.negativeText = text
        this.negativeIcon = icon
        this.negativeTextSize = textSize
        this.negativeTextColor = textColor
        this.negativeBorderColor = borderColor
        this.negativeBackgroundColor = backgroundColor
        this.negativeAction = action
    }

    @JvmName("withTitle")
    fun setTitle(title: String?): AlertDialogFragment = apply { this.title = title }

    fun setPositiveButton(text: String, action: (() -> Unit)? = null): AlertDialogFragment {
        setPositive(text, action = action)
        return this
    }

    fun setNegativeButton(text: String, action: (() -> Unit)? = null): AlertDialogFragment {
        setNegative(text, action = action)
        return this
    }

    fun message(text: String) = setMessage(text)
    fun positiveButton(text: String, action: (() -> Unit)?) = setPositiveButton(text, action)
    fun negativeButton(text: String, action: (() -> Unit)?) = setNegativeButton(text, action)
    var dismissAction: (() -> Unit)? by this::closeAction

    /** Whether back or an outside tap may cancel the dialog; cancelListener then runs. */
    var cancelEnabled: Boolean = false
    var cancelListener: (() -> Unit)? = null

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        cancelListener?.invoke()
    }

    // --- View + listeners --------------------------------------------------

    override fun setListeners() {
        super.setListeners()
        binding.btnClose.setOnClick(this)
        binding.btnPositive.setOnClick(this)
        binding.btnNegative.setOnClick(this)
    }

    /**
     * Each branch runs its action first and then dismisses. The dialog closes even when the action
     * is null.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.btnClose -> {
                closeAction?.invoke()
                dismiss()
            }

            binding.btnPositive -> {
                positiveAction?.invoke()
                dismiss()
            }

            binding.btnNegative -> {
                negativeAction?.invoke()
                dismiss()
            }
        }
    }

    /**
     * Everything below reads the fields as they are at this moment, so configuration must be done
     * before the dialog is shown.
     */
    override fun prepareUI() {
        super.prepareUI()
        // Dış alana veya geri tuşuna basarak kapatmayı iptal et.
        isCancelable = cancelEnabled

        // Set edilmemiş alanları GONE yap.
        binding.tvTitle.visibility = if (title.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvMessage.visibility = if (message.isNullOrBlank()) View.GONE else View.VISIBLE
        // Only null hides the icon; any non-null id, including -1, shows the view.
        binding.ivMessage.visibility = if (iconResId == null) View.GONE else View.VISIBLE
        // A blank label hides the button, but the setters further down still apply to the hidden
        // view.
        binding.btnPositive.visibility = if (positiveText.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.btnNegative.visibility = if (negativeText.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.btnClose.visibility = if (closeVisible) View.VISIBLE else View.GONE

        // A blank title is not written, so tvTitle keeps its layout text while hidden.
        title.takeUnless { it.isNullOrBlank() }?.let { binding.tvTitle.text = it }
        iconResId?.let { binding.ivMessage.setImageResource(it) }
        message.takeUnless { it.isNullOrBlank() }?.let {
            if (messageHtml) binding.tvMessage.setHtmlText(it)
            else binding.tvMessage.text = it
        }

        positiveText?.let { binding.btnPositive.setText(it) }
        // -1, the setter default, uses a dimension resource. Null means the setter was never
        // called and keeps the button's own size. Any other value is applied directly.
        when (positiveTextSize) { // -1: varsayılan boyut
            -1f -> binding.btnPositive.setTextSize(resources.getDimension(2131165805))
            null -> {}
            else -> binding.btnPositive.setTextSize(positiveTextSize!!)
        }
        positiveIcon?.let { binding.btnPositive.setIcon(it) }
        positiveTextColor?.let { binding.btnPositive.setTextColor(it) }
        positiveBackgroundColor?.let { binding.btnPositive.setButtonBackgroundColor(it) }
        positiveBorderColor?.let { binding.btnPositive.setBorderColor(it) }

        negativeText?.let { binding.btnNegative.setText(it) }
        when (negativeTextSize) { // -1: varsayılan boyut
            -1f -> binding.btnNegative.setTextSize(resources.getDimension(2131165805))
            null -> {}
            else -> binding.btnNegative.setTextSize(negativeTextSize!!)
        }
        negativeIcon?.let { binding.btnNegative.setIcon(it) }
        negativeTextColor?.let { binding.btnNegative.setTextColor(it) }
        negativeBackgroundColor?.let { binding.btnNegative.setButtonBackgroundColor(it) }
        negativeBorderColor?.let { binding.btnNegative.setBorderColor(it) }
    }
}
