package app.callback

import android.content.Context

/**
 * The centring smooth scroller as its callers build it, with the list kind they pass
 * (0: product-list main categories, 1: G2M campaign tabs); both kinds centre the target.
 */
class CenterSnapScroller(context: Context, val mode: Int) : CenterSmoothScroller(context)
