/*
 * Shows an empty-state panel made of an optional image, title, description and action button, plus
 * a "continue shopping" row whose text and icon depend on the running app type. Each public
 * property setter stores its value and then posts the matching update method to the view's message
 * queue, so the views change on a later pass of the UI thread and not inside the setter.
 * onLayoutReady runs every update method once, so values set before then are also applied. Java
 * callers use the @JvmName setters (setTitleValue and the others), which assign through the same
 * property setters.
 */
package com.almedex.ceptesok.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.base.BaseLayout
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setOnClickAction
import app.ui.util.setVisible
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutEmptyViewBinding
import com.almedex.ceptesok.model.enum_.AppType

class EmptyViewLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutEmptyViewBinding>(context, attrs), View.OnClickListener {

    /**
     * A null or blank title hides the title view instead of showing empty text.
     */
    var title: String? = null
        set(value) {
            field = value
            this.post {
                updateTitle()
            }
        }
    var description: String? = null
        set(value) {
            field = value
            this.post {
                updateDescription()
            }
        }
    var buttonText: String? = null
        set(value) {
            field = value
            this.post {
                updateButton()
            }
        }
    /**
     * Drawable resource id; null hides the image view.
     */
    var image: Int? = null
        set(value) {
            field = value
            this.post {
                updateImage()
            }
        }
    private var emptyButtonListener: (() -> Unit)? = null
    /**
     * Holds a color resource id, not a color value; context.getColor resolves it when the posted
     * block runs.
     */
    var titleColor = R.color.black
        set(value) {
            field = value
            this.post {
                binding.tvTitleEmpty.setTextColor(context.getColor(titleColor))
            }
        }
    var descriptionColor = R.color.grey
        set(value) {
            field = value
            this.post {
                binding.tvDescriptionEmpty.setTextColor(context.getColor(descriptionColor))
            }
        }
    /**
     * When true, the row is still shown only for the MARKET and DROPSHIPPING app types.
     */
    var showChangeMarket = false
        set(value) {
            field = value
            this.post {
                updateChangeMarket()
            }
        }
    @JvmField
    var changeMarketListener: (() -> Unit)? = null

    /**
     * Only the empty-state button is routed to onClick; the change-market row gets its own click
     * action in updateChangeMarket.
     */
    override fun onSetupViews() {
        binding.btnEmpty.setOnClick(this)
    }

    /**
     * Reapplies every stored value. This covers properties assigned before the layout was ready,
     * whose posted updates may have run too early.
     */
    override fun onLayoutReady() {
        updateImage()
        updateTitle()
        updateButton()
        updateDescription()
        updateChangeMarket()
    }

    /**
     * The click action is set again on every refresh, so it calls whatever changeMarketListener
     * holds at click time.
     */
    private fun updateChangeMarket() {
        if (showChangeMarket) {
            binding.lytChangeMarket.llChangeMarket.setVisible()
            binding.lytChangeMarket.ivChangeMarketIcon.setColorFilter(activity.getColor(R.color.black))
            binding.lytChangeMarket.llChangeMarket.setOnClickAction { changeMarketListener?.invoke() }

            // Any other app type hides the row even when showChangeMarket is true.
            when (App.getInstance().appType) {
                AppType.MARKET -> {
                    binding.lytChangeMarket.tvChangeMarket.setHighlightedText(
                        getString(R.string.continue_to_shopping_on_market),
                        getString(R.string.continue_to_shopping_on_market_1),
                        R.color.black,
                        R.color.black
                    )
                    binding.lytChangeMarket.ivChangeMarketIcon.setImageResource(R.drawable.ic_fastmarket_warehouse)
                }

                AppType.DROPSHIPPING -> {
                    binding.lytChangeMarket.tvChangeMarket.setHighlightedText(
                        getString(R.string.continue_to_shopping_on_dropshipping),
                        getString(R.string.continue_to_shopping_on_dropshipping_1),
                        R.color.black,
                        R.color.black
                    )
                    binding.lytChangeMarket.ivChangeMarketIcon.setImageResource(R.drawable.ic_slow_dropshipping_empty)
                }

                else -> {
                    binding.lytChangeMarket.llChangeMarket.setGone()
                }
            }
        } else {
            binding.lytChangeMarket.llChangeMarket.setGone()
        }
    }

    private fun updateTitle() {
        // A whitespace-only title such as "  " counts as blank and hides the view.
        if (title.isNullOrBlank()) {
            binding.tvTitleEmpty.setGone()
        } else {
            binding.tvTitleEmpty.text = title
            binding.tvTitleEmpty.setVisible()
        }
    }

    private fun updateDescription() {
        if (description.isNullOrBlank()) {
            binding.tvDescriptionEmpty.setGone()
        } else {
            binding.tvDescriptionEmpty.text = description
            binding.tvDescriptionEmpty.setVisible()
        }
    }

    private fun updateImage() {
        // Copies the property into a local val so the null check can narrow it to a non-null Int
        // for setImageResource.
        val image = image
        if (image != null) {
            binding.ivEmpty.setImageResource(image)
            binding.ivEmpty.setVisible()
        } else {
            binding.ivEmpty.setGone()
        }
    }

    private fun updateButton() {
        if (buttonText.isNullOrBlank()) {
            binding.btnEmpty.setGone()
        } else {
            // The !! relies on the blank check just above having returned false for this value.
            binding.btnEmpty.setText(buttonText!!)
            binding.btnEmpty.setVisible()
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            // Only btnEmpty is handled; with no listener registered a tap does nothing.
            binding.btnEmpty -> emptyButtonListener?.invoke()
        }
    }

    /**
     * The JVM name is changed because the title property already generates a JVM setTitle; the
     * same reason applies to the other renamed setters below.
     */
    @JvmName("setTitleValue")
    fun setTitle(title: String?) {
        this.title = title
    }

    @JvmName("setDescriptionValue")
    fun setDescription(description: String?) {
        this.description = description
    }

    @JvmName("setButtonTextValue")
    fun setButtonText(text: String?) {
        this.buttonText = text
    }

    @JvmName("setImageValue")
    fun setImage(image: Int?) {
        this.image = image
    }

    fun setEmptyButtonListener(listener: (() -> Unit)?) {
        this.emptyButtonListener = listener
    }

    @JvmName("setTitleColorValue")
    fun setTitleColor(color: Int) {
        this.titleColor = color
    }

    @JvmName("setDescriptionColorValue")
    fun setDescriptionColor(color: Int) {
        this.descriptionColor = color
    }

    @JvmName("setShowChangeMarketValue")
    fun setShowChangeMarket(showChangeMarket: Boolean) {
        this.showChangeMarket = showChangeMarket
    }

    fun setChangeMarketListener(listener: (() -> Unit)?) {
        this.changeMarketListener = listener
    }
}
