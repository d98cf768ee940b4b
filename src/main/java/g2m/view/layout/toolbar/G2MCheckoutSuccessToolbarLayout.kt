/*
 * A toolbar for the checkout success screen, with a title and a close icon. Clicking the icon
 * starts the main activity. There is no custom action and no back press. The title and close-icon
 * visibility are stored by the setters, posted to the views, and applied again in onLayoutReady
 * along with the status bar colour.
 */
package g2m.view.layout.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.base.BaseLayout
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutG2mCheckoutSuccessToolbarBinding
import app.ui.util.setOnClick
import g2m.controller.activity.G2MMainActivity

class G2MCheckoutSuccessToolbarLayout(context: Context, attr: AttributeSet) : BaseLayout<LayoutG2mCheckoutSuccessToolbarBinding>(context, attr), View.OnClickListener {

    private var title: String? = null

    private var closeIconVisible = true

    override fun onSetupViews() {
        binding.ivClose.setOnClick(this)
    }

    override fun onClick(view: View) {
        if (view == binding.ivClose) {
            // Close always opens the main activity, whatever screen is behind this one.
            G2MMainActivity.start(activity)
        }
    }

    override fun onLayoutReady() {
        title?.let {
            // A blank stored title keeps the layout's existing text.
            if (!it.isBlank()) {
                binding.tvTitle.text = title
            }
        }
        binding.ivClose.visibility = if (closeIconVisible) View.VISIBLE else View.GONE
        activity.window.statusBarColor = activity.getColor(R.color.shadow_B)
    }

    fun setTitle(
        title: String?,
    ) {
        this.title = title
        // The posted update runs after the current UI pass and writes even a null or blank title.
        post {
            binding.tvTitle.text = title
        }
    }

    fun setCloseIconVisibility(
        visible: Boolean,
    ) {
        closeIconVisible = visible
        // Uses the stored field at run time, so the most recent call before this block runs
        // decides the result.
        post {
            binding.ivClose.visibility = if (closeIconVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
