/*
 * Requests the category list when the layout starts and shows it in a RecyclerView, with a
 * skeleton in its place until the GET_CATEGORIES response arrives. Item clicks go through a
 * DispatchingCallback bound to this layout. A response that is not a GetCategoriesResponse, or
 * that has no content, hides the whole layout.
 */
package g2m.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.api2.ApiEndpoint
import app.callback.DispatchingCallback
import app.ui.adapter.CategoryAdapter
import app.ui.base.BaseLayout
import app.ui.util.setGone
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutCategoriesBinding
import com.almedex.ceptesok.model.request.GetCategoriesRequest
import com.almedex.ceptesok.model.response.GetCategoriesResponse
import app.ui.decoration.GridSpacingItemDecoration
import app.api2.BaseResponse

class G2MCategoriesLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutCategoriesBinding>(context, attrs) {

    var adapter: CategoryAdapter? = null
    var spacing = 0

    override fun onBindingCreated() {
        // Read here so that the spacing decoration added in onLayoutReady has its value.
        spacing = context.resources.getDimensionPixelSize(R.dimen.common_small_spacing)
        adapter = CategoryAdapter(CategoryAdapter.CategoryDiffCallback()).also { newAdapter ->
            newAdapter.itemClickHandler = DispatchingCallback(24, this)
        }
    }

    override fun onStart() {
        setLoading(true)
        // Automatic server error messages are turned off for this request; its result is handled
        // only in onApiResponseReceive.
        activity.sendRequest(GetCategoriesRequest().apply { setShowAutoServerErrorMessageAllowed(false) }, false)
    }

    override fun onLayoutReady() {
        setLoading(true)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null

        // Guarded so that repeated layout-ready calls don't stack one spacing decoration on
        // another.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(activity, 3, spacing, false))
        }
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        if (endpoint == ApiEndpoint.GET_CATEGORIES) {
            val response = if (baseResponse is GetCategoriesResponse) baseResponse else null
            setLoading(false)

            // Hiding the layout on a null or empty list also removes the area that showed the
            // skeleton.
            visibility = if (response?.content.isNullOrEmpty()) View.GONE else View.VISIBLE

            adapter?.submitList(response?.content)
        }
    }

    fun setLoading(loading: Boolean) {
        if (loading) {
            binding.llSkeleton.setVisible()
            binding.recyclerView.setGone()
        } else {
            binding.llSkeleton.setGone()
            binding.recyclerView.setVisible()
        }
    }
}
