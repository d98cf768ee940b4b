/*
 * A toolbar with a centered title and a close icon. The setters store their value and post the
 * view update. onLayoutReady applies the stored title and close-icon visibility again, sets the
 * status bar colour and tints the icon white. A close click runs the custom action if one was set,
 * and otherwise triggers the activity's back press.
 */
package g2m.view.layout.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.base.BaseLayout
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutG2mCenteredToolbarBinding
import app.ui.util.setOnClick

class G2MCenteredToolbarLayout(context: Context, attr: AttributeSet) : BaseLayout<LayoutG2mCenteredToolbarBinding>(context, attr), View.OnClickListener {

    /**
     * Renames the property's JVM setter so it does not clash with the setTitle(String?) function
     * below.
     */
    @set:JvmName("assignTitle")
    var title: String? = null

    private var closeIconVisible = true

    private var closeAction: (() -> Unit)? = null

    override fun onSetupViews() {
        binding.ivClose.setOnClick(this)
    }

    override fun onClick(view: View) {
        if (view == binding.ivClose) {
            // A set action returns non-null Unit, so the back press runs only when no action has
            // been set.
            closeAction?.invoke() ?: activity.triggerBackPress()
        }
    }

    override fun onLayoutReady() {
        title?.let {
            // A null or blank stored title leaves whatever text the layout already shows.
            if (!it.isBlank()) {
                binding.tvTitle.text = title
            }
        }
        binding.ivClose.visibility = if (closeIconVisible) View.VISIBLE else View.GONE
        activity.window.statusBarColor = activity.getColor(R.color.shadow_B)
        binding.ivClose.setColorFilter(activity.getColor(R.color.white))
    }

    fun setTitle(
        title: String?,
    ) {
        this.title = title
        // Unlike onLayoutReady, this writes blank or null titles as well.
        post {
            binding.tvTitle.text = title
        }
    }

    fun setTitleIsSingleLine(
        singleLine: Boolean,
    ) {
        post {
            binding.tvTitle.setSingleLine(singleLine)
        }
    }

    fun setCloseButtonAction(
        action: () -> Unit,
    ) {
        closeAction = action
    }

    fun setCloseIconVisibility(
        visible: Boolean,
    ) {
        closeIconVisible = visible
        post {
            // The field is read inside the post, so a later setCloseIconVisibility call before
            // this block runs decides the result.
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
