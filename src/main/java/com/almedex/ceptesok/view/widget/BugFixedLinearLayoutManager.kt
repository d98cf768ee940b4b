/*
 * A LinearLayoutManager with predictive item animations turned off; its constructors forward
 * either XML attributes or an orientation alone.
 */
package com.almedex.ceptesok.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

class BugFixedLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * Passes a null context and no reverse layout.
     */
    constructor(orientation: Int) : super(null, orientation, false)

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
