/*
 * Wraps one of two banner layout types behind a no-argument function, so a caller can start
 * auto-scroll without knowing which type it holds. Each public constructor picks the matching
 * Layout case, and the private constructor keeps any other value out.
 */
package app.orders.ui

import com.almedex.ceptesok.view.layout.CategoryPageBannersLayout
import g2m.view.layout.G2MCategoryPageBannersLayout

// Calls setCurrentItemForAutoScroll on whichever banners layout it wraps.
class BannersAutoScrollFunction private constructor(val layout: Layout) : () -> Unit {

    constructor(bannersLayout: G2MCategoryPageBannersLayout) : this(Layout.G2M(bannersLayout))
    constructor(bannersLayout: CategoryPageBannersLayout) : this(Layout.MAIN(bannersLayout))

    sealed class Layout {
        data class G2M(val layout: G2MCategoryPageBannersLayout) : Layout()
        data class MAIN(val layout: CategoryPageBannersLayout) : Layout()
    }

    override fun invoke() {
        when (layout) {
            is Layout.G2M -> layout.layout.setCurrentItemForAutoScroll()
            is Layout.MAIN -> layout.layout.setCurrentItemForAutoScroll()
        }

    }
}
