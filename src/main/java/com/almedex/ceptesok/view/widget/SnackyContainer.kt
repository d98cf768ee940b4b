/*
 * Shows stacked notification bars over an Activity. show finds or creates one vertical
 * SnackyContainer on the window's decor view, inflates a styled SnackyItemView, appends it, and
 * removes it after three seconds. The items list is kept in step with the child views, and the
 * context must be an Activity because it is cast.
 */
package com.almedex.ceptesok.view.widget

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.almedex.ceptesok.R

class SnackyContainer : LinearLayout {

    private var parent: ViewGroup
    /**
     * Items currently shown, in insertion order; an item's index decides its top margin.
     */
    private var items: ArrayList<SnackyItemView>

    object SnackyHelper {

        fun show(context: Context, text: String, type: SnackyType) {
            // Throws ClassCastException for a non-Activity context such as the application
            // context.
            val decorView = (context as Activity).window?.decorView as ViewGroup
            var container: SnackyContainer? = null

            // Reuse the first container already attached to the window
            for (index in 0 until decorView.childCount) {
                val child = decorView.getChildAt(index)
                if (child is SnackyContainer) {
                    container = child
                    break
                }
            }

            // A new container adds itself to the decor view in its constructor, so later calls
            // find it.
            if (container == null) {
                container = SnackyContainer(context)
            }

            container?.let {view ->
                val itemView = SnackyItemView(view.context)
                view.items.add(itemView)
                // Index 0 gets the larger distance24 top margin and later items get
                // default_margin, e.g. a second message shown while the first is visible gets
                // index 1.
                itemView.setPosition(view.items.indexOf(itemView))
                itemView.setSnackyType(type)
                itemView.setText(text)
                view.addView(itemView)

                // The list entry and the child view are removed together after 3000 ms, so items
                // and children stay in step.
                view.postDelayed({ view.items.remove(itemView); view.removeView(itemView) }, 3000)
            }
        }
    }

    constructor(context: Context) : super(context) {
        items = ArrayList<SnackyItemView>()
        orientation = VERTICAL
        var params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Keeps the stack below the status bar.
        params.topMargin = getStatusBarHeight()
        layoutParams = params

        parent = ((context as Activity).window?.decorView as ViewGroup)
        parent.addView(this)

        // Animates items over 400 ms as they appear and as the remaining items move when one
        // leaves; ancestors' layout changes are animated too.
        var transition = LayoutTransition()
        transition.setDuration(400L)
        transition.enableTransitionType(LayoutTransition.CHANGE_APPEARING)
        transition.enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
        transition.setAnimateParentHierarchy(true)
        layoutTransition = transition
    }
    private fun getStatusBarHeight(): Int {
        // getIdentifier returns 0 when the dimension is not found, which gives a margin of 0.
        val resourceId = this.context. resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            this.context.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }
    companion object {
        const val DEFAULT_TYPE = 0

        fun show(context: Context, text: String, type: SnackyType) = SnackyHelper.show(context, text, type)
    }

    class SnackyItemView : FrameLayout {

        /**
         * Defaults to ERROR, so an item inflated before setSnackyType already has a background and
         * icon.
         */
        private var type: SnackyType = SnackyType.ERROR

        private var container: LinearLayout? = null
        private var icon: ImageView? = null
        private var textView: TextView? = null

        fun setSnackyType(snackyType: SnackyType) {
            type = snackyType
            updateAppearance()
        }

        fun setText(text: String) {
            textView?.text = text
        }

        constructor(context: Context) : super(context) {
            View.inflate(context, R.layout.snacky_item_view, this)

            container = findViewById(R.id.container)
            icon = findViewById(R.id.icon)
            textView = findViewById(R.id.text_view)

            updateAppearance()
        }

        private fun updateAppearance() {
            container?.background = context.getDrawable(type.background)
            icon?.setImageDrawable(context.getDrawable(type.icon))
        }

        fun setPosition(position: Int) {
            var pos = position
            // indexOf gives -1 for a view not in the list, which is treated like the first
            // position.
            if (pos == -1) pos = 0
            when (pos) {
                0 -> {
                    (container?.layoutParams as ViewGroup.MarginLayoutParams).topMargin = context.resources.getDimensionPixelSize(R.dimen.distance24)
                }

                else -> {
                    (container?.layoutParams as ViewGroup.MarginLayoutParams).topMargin = context.resources.getDimensionPixelSize(R.dimen.default_margin)
                }
            }
        }
    }
    /**
     * Each constant pairs a background drawable with an icon drawable for the item view.
     */
    enum class SnackyType(val background: Int, val icon: Int) {
        ERROR(R.drawable.snacky_error_background, R.drawable.ic_snacky_error),
    }
}
