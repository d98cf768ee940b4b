package com.almedex.ceptesok.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.base.BaseLayout
import util.setGone
import util.setOnClick
import util.setOnClickAction
import util.setVisible
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutEmptyViewBinding
import com.almedex.ceptesok.model.enum_.AppType

/**
 * Empty-state view. The image, title, description and button each stay gone while their value is
 * null or blank. The change-market row shows only when enabled and the app type is MARKET or
 * DROPSHIPPING.
 */
class EmptyViewLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutEmptyViewBinding>(context, attrs), View.OnClickListener {

    private var title: String? = null
    private var description: String? = null
    private var buttonText: String? = null
    private var image: Int? = null
    private var emptyButtonListener: (() -> Unit)? = null
    private var titleColor = R.color.black
    private var descriptionColor = R.color.grey
    private var showChangeMarket = false
    private var changeMarketListener: (() -> Unit)? = null

    override fun onSetupViews() {
        binding.btnEmpty.setOnClick(this)
    }

    /**
     * Re-applies every stored value once layout is ready, covering setters called earlier. Colors
     * are not re-applied here; only their setters apply them.
     */
    override fun onLayoutReady() {
        updateImage()
        updateTitle()
        updateButton()
        updateDescription()
        updateChangeMarket()
    }

    private fun updateChangeMarket() {
        if (showChangeMarket) {
            binding.lytChangeMarket.llChangeMarket.setVisible()
            binding.lytChangeMarket.ivChangeMarketIcon.setColorFilter(activity.getColor(R.color.black))
            binding.lytChangeMarket.llChangeMarket.setOnClickAction { changeMarketListener?.invoke() }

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
        // Local copy lets the mutable property smart-cast to Int.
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
            // Non-null is guaranteed by the isNullOrBlank check above.
            binding.btnEmpty.setText(buttonText!!)
            binding.btnEmpty.setVisible()
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.btnEmpty -> emptyButtonListener?.invoke()
        }
    }

    fun setTitle(title: String?) {
        this.title = title
        // The value is stored before posting, so onLayoutReady still picks it up if the posted
        // update runs too early to matter.
        this.post {
            updateTitle()
        }
    }

    fun setDescription(description: String?) {
        this.description = description
        this.post {
            updateDescription()
        }
    }

    fun setButtonText(text: String?) {
        this.buttonText = text
        this.post {
            updateButton()
        }
    }

    fun setImage(image: Int?) {
        this.image = image
        this.post {
            updateImage()
        }
    }

    /**
     * Only stored; onClick reads it at click time, so no refresh is needed.
     */
    fun setEmptyButtonListener(listener: (() -> Unit)?) {
        this.emptyButtonListener = listener
    }

    /**
     * Takes a color resource id, resolved with getColor when the posted block runs.
     */
    fun setTitleColor(color: Int) {
        this.titleColor = color
        this.post {
            binding.tvTitleEmpty.setTextColor(context.getColor(titleColor))
        }
    }

    fun setDescriptionColor(color: Int) {
        this.descriptionColor = color
        this.post {
            binding.tvDescriptionEmpty.setTextColor(context.getColor(descriptionColor))
        }
    }

    fun setShowChangeMarket(showChangeMarket: Boolean) {
        this.showChangeMarket = showChangeMarket
        this.post {
            updateChangeMarket()
        }
    }

    fun setChangeMarketListener(listener: (() -> Unit)?) {
        this.changeMarketListener = listener
    }
}
