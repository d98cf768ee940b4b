/*
 * Builds and drives a variant picker, such as colour then size, from the GET_VARIANT_SPECS JSON.
 * The response handler reads the attribute groups and their values, then parses the nested
 * variantOffers into a tree of Variant whose levels match the groups and whose leaves carry
 * offers. For each group it adds a label row and a horizontal list to llRoot, fills the first list
 * and selects the leaf whose offer matches variantOrder. showSkuVariants sets variantOrder and
 * either sends the request or, once specs are loaded, reselects in the existing tree. A tap in any
 * list descends to a leaf, redraws every list through refreshRecyclerViews and passes the leaf to
 * callback.
 */
package g2m.view.layout

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutVariantsBinding
import com.almedex.ceptesok.model.entity.Image
import com.almedex.ceptesok.model.entity.Prices
import com.almedex.ceptesok.model.entity.Variant
import com.almedex.ceptesok.model.entity.VariantGroup
import com.almedex.ceptesok.model.entity.VariantInfo
import com.almedex.ceptesok.model.entity.VariantOffer
import com.almedex.ceptesok.model.request.GetVariantSpecsRequest
import com.almedex.ceptesok.model.response.SkuOffer
import com.almedex.ceptesok.view.widget.BugFixedLinearLayoutManager
import org.json.JSONArray
import org.json.JSONObject
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import dimens.Dimens
import app.ui.base.BaseLayout
import app.ui.adapter.VariantAdapter as G2MVariantListAdapter
import app.ui.decoration.DividerDecoration

class G2MVariantsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : BaseLayout<LayoutVariantsBinding>(context, attrs) {
    /**
     * Compared against leaf offers' variantOrder in findSelectedVariant; set by showSkuVariants
     * before any lookup.
     */
    var variantOrder: Int? = null
    /**
     * Set on the first successful specs response; later responses are ignored and showSkuVariants
     * stops requesting.
     */
    private var specsLoaded = false
    /**
     * Root level of the variant tree; assigned only while handling the specs response.
     */
    lateinit var mVariants: ArrayList<Variant>
    var selectedVariant: Variant? = null
    private var gson: Gson? = null
    /**
     * One list per attribute group in JSON order; list i shows tree level i.
     */
    lateinit var mRecyclerViews: ArrayList<RecyclerView>
    /**
     * Parallel to mRecyclerViews; each shows the label of the selected value at that level.
     */
    private val labelViews: ArrayList<TextView> = arrayListOf()
    /**
     * Renames the generated setter on the JVM so it does not clash with setCallback, which has the
     * same signature.
     */
    @set:JvmName("assignCallback")
    var callback: ((variant: Variant) -> Unit)? = null

    /**
     * Runs before any response arrives; the response handler adds to mRecyclerViews, and
     * parseVariants uses gson for prices.
     */
    override fun onBindingCreated() {
        mRecyclerViews = arrayListOf()
        gson = Gson()
    }

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        success: Boolean,
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        when (endpoint) {
            ApiEndpoint.GET_VARIANT_SPECS -> {
                // A repeated or failed response leaves the existing views untouched, so rows and
                // lists are never added twice.
                if (success && !specsLoaded) {
                    specsLoaded = true
                    val root = JSONObject(baseResponse.responseString)
                    val varyingAttributeOrders = ArrayList<VariantGroup>()
                    // Each group has a code, a label and an order; groups keep their JSON order,
                    // and the order field is stored but not used for sorting here.
                    val orderArray = root.optJSONArray("varyingAttributeOrders")
                    val orderCount = orderArray.length()
                    for (l in 0 until orderCount) {
                        val item = orderArray.optJSONObject(l)
                        val variantAttribute = VariantGroup()
                        variantAttribute.code = item.optString("code")
                        variantAttribute.label = item.optString("label")
                        variantAttribute.order = item.optInt("order")
                        varyingAttributeOrders.add(variantAttribute)
                    }
                    // Each entry names a group by its code in "key" and lists that group's values
                    // under "data".
                    val varyingAttributeArray = root.optJSONArray("varyingAttributes")
                    val variantInfos = ArrayList<VariantInfo>()
                    val varyingAttributeCount = varyingAttributeArray.length()
                    for (i in 0 until varyingAttributeCount) {
                        val item = varyingAttributeArray.optJSONObject(i)
                        val key = item.optString("key")
                        val dataArray = item.optJSONArray("data")
                        val variantAttribute = varyingAttributeOrders.firstOrNull {
                            it.code == key
                        }
                        val dataCount = dataArray.length()
                        for (l in 0 until dataCount) {
                            val data = dataArray.optJSONObject(l)
                            val variantInfo = VariantInfo()
                            variantInfo.code = data.optString("code")
                            variantInfo.label = data.optString("label")
                            // The image is set only when the value has one.
                            if (data.has("image")) {
                                val image = data.optJSONObject("image")
                                val host = image.optString("host")
                                val path = image.optString("path")
                                variantInfo.image = Image(host, path)
                            }
                            // Each value goes into its group's list and into the flat list that
                            // parseVariants searches by code.
                            variantAttribute!!.variantInfos.add(variantInfo)
                            variantInfos.add(variantInfo)
                        }
                    }
                    // Nested offers: inner nodes hold "data" and leaves hold "value".
                    val variantOfferArray = root.optJSONArray("variantOffers")!!
                    mVariants = parseVariants(variantInfos, variantOfferArray, null)
                    // For each group this adds a row with "Label: " and an empty bold TextView for
                    // the selected value, then a horizontal list below it.
                    for (i in 0 until varyingAttributeOrders.size) {
                        val variantGroup = varyingAttributeOrders[i]
                        val tv = TextView(context, null, 0, R.style.TextViewStyle_Bold)
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize.toFloat())
                        tv.setTextColor(context.getColor(R.color.dark_grey))
                        tv.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        // For example, a group label "Colour" gives "Colour: ".
                        tv.text = variantGroup.label + ":" + " "
                        val ll = LinearLayout(context).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            orientation = LinearLayout.HORIZONTAL
                        }
                        val labelTextView =
                            TextView(context, null, 0, R.style.TextViewStyle_Bold).apply {
                                setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize.toFloat())
                                setTextColor(context.getColor(R.color.black))
                                layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                setTypeface(typeface, Typeface.BOLD)
                            }
                        ll.addView(tv)
                        ll.addView(labelTextView)
                        labelViews.add(labelTextView)

                        binding.llRoot.addView(ll)

                        val rv = RecyclerView(context, null).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                topMargin = Dimens.marginTop
                                bottomMargin = Dimens.marginBottom
                            }
                            layoutManager = BugFixedLinearLayoutManager(LinearLayoutManager.HORIZONTAL)
                            val adapter = G2MVariantListAdapter()
                            // Selecting an inner node follows first children down to a leaf. For
                            // example, tapping "Red" with children "S" and "M" selects "S", so the
                            // callback always gets a variant with an offer when one exists below.
                            adapter.variantSelectionListener = { variant: Variant ->
                                // Descend to the first leaf so an offer is always selected
                                var selected = variant
                                while (selected.offer == null && selected.subVariants.isNotEmpty()) {
                                    selected = selected.subVariants[0]
                                }
                                selectedVariant = selected
                                refreshRecyclerViews()
                                callback?.invoke(selected)
                            }
                            this.adapter = adapter
                            itemAnimator = null
                            setHasFixedSize(true)
                            if (itemDecorationCount == 0) {
                                addItemDecoration(
                                    DividerDecoration(
                                        context,
                                        2131166136,
                                        R.dimen.variant_item_divider
                                    )
                                )
                            }
                        }
                        binding.llRoot.addView(rv)
                        mRecyclerViews.add(rv)
                    }

                    // Only the first list is filled here; refreshRecyclerViews fills the deeper
                    // lists from the selection.
                    val firstRv = mRecyclerViews[0]
                    val firstAdapter = firstRv.adapter as G2MVariantListAdapter
                    firstAdapter.submitList(mVariants)
                    // If no leaf matches variantOrder, the selection is null and the refresh shows
                    // only the roots, with nothing marked.
                    selectedVariant = mVariants.findSelectedVariant()
                    refreshRecyclerViews()
                }
            }

            else -> {}
        }
    }

    // Depth-first search for the leaf whose offer matches the requested variant order
    fun ArrayList<Variant>.findSelectedVariant(): Variant? {
        // Holds null until a match is found, because each branch returns as soon as its search
        // succeeds.
        var selected: Variant? = null
        forEach {
            // Leaf: it matches only when its offer's variantOrder equals variantOrder, and a null
            // variantOrder matches no offer because variantOrder is parsed with optInt.
            if (it.offer != null) {
                if (it.offer?.variantOrder == variantOrder) {
                    selected = it
                }
            } else {
                // Inner node: search its children, whose result replaces the null held so far.
                selected = it.subVariants.findSelectedVariant()
            }
            // The first match in depth-first order wins. For example, with Red{S, M} and Blue{S},
            // Red's M is returned before Blue is visited.
            if (selected != null) return selected
        }
        return selected
    }

    // Builds the variant tree; leaves (no "data") carry the offer
    fun parseVariants(
        variantInfos: ArrayList<VariantInfo>,
        array: JSONArray,
        parentVariant: Variant?,
    ): ArrayList<Variant> {
        val variants = arrayListOf<Variant>()
        for (i in 0 until array.length()) {
            val item = array.optJSONObject(i)
            val itemKey = item.optString("key")
            val variant = Variant().apply {
                hasStock = item.optBoolean("hasStock")
                // The parent link lets refreshRecyclerViews climb from a leaf back to the roots.
                this.parentVariant = parentVariant
                // Each node takes the VariantInfo whose code equals its key, so the same value can
                // appear under several parents.
                setVariantInfo(variantInfos.firstOrNull { it.code == itemKey }!!)
            }
            // A node with "data" is inner and is parsed recursively with itself as parent.
            if (item.has("data")) {
                val data = item.optJSONArray("data")!!
                variant.subVariants = parseVariants(variantInfos, data, variant)
            } else {
                // A leaf's "value" gives the offer id, variantOrder and path; its prices object is
                // converted through its JSON string with Gson.
                val value = item.optJSONObject("value")
                variant.offer = VariantOffer().apply {
                    id = value.optString("id")
                    variantOrder = value.optInt("variantOrder")
                    path = value.optString("path")
                }
                variant.offer!!.prices = gson?.fromJson(
                    value.optJSONObject("prices").toString(), Prices::class.java
                )
            }
            variants.add(variant)
        }
        return variants
    }

    /**
     * Walks from the deepest list up to the top, one tree level per step. Example with colour then
     * size, selected "M" under "Red": list 1 shows Red's children with "M" marked and label "M",
     * then list 0 shows the roots with "Red" marked and label "Red". Where the selection or an
     * ancestor is null, that list has nothing marked.
     */
    fun refreshRecyclerViews() {
        var variant = selectedVariant
        var parentVariant = variant?.parentVariant
        for (index in mRecyclerViews.size - 1 downTo 0) {
            val rv = mRecyclerViews[index]
            // Each list is asked to lay out again because its contents may change in this pass.
            rv.requestLayout()
            var items =
                if (index == 0) mVariants else parentVariant?.subVariants
            // Labels exist only for lists created by the response handler, so this check keeps the
            // index in range.
            if (index < labelViews.size) {
                labelViews[index].text = variant?.label
            }
            (rv.adapter as G2MVariantListAdapter).selectedVariant = variant
            (rv.adapter as G2MVariantListAdapter).submitList(items)
            // Scrolls so the marked item is in view; -1 means it is not in the shown list.
            val position = items?.indexOf(variant) ?: -1
            if (position != -1) {
                rv.scrollToPosition(position)
            }

            // Moves one level up for the next list.
            variant = parentVariant
            parentVariant = parentVariant?.parentVariant
        }
    }

    /**
     * Same effect as assigning the callback property; this setter takes a non-null function.
     */
    fun setCallback(callback: ((variant: Variant) -> Unit)) {
        this.callback = callback
    }

    /**
     * An explicit order takes precedence over the order carried by the SKU.
     */
    fun showSkuVariants(skuOffer: SkuOffer, order: Int?) {
        if (order != null) {
            variantOrder = order
        } else {
            variantOrder = skuOffer.getVariantOrder()
        }

        if (skuOffer.isVariantExists()) {
            visibility = View.VISIBLE
            // Specs are fetched only until one load succeeds. Later calls reselect the leaf for
            // the new variantOrder and refresh the lists.
            if (!specsLoaded) {
                GetVariantSpecsRequest().apply {
                    receiver = this@G2MVariantsLayout
                    productId = skuOffer.product?.id
                    activity.sendRequest(this, true)
                }
            } else {
                // If no leaf matches the new order, the previous selection and lists stay as they
                // were.
                mVariants.findSelectedVariant()?.let {
                    selectedVariant = it
                    refreshRecyclerViews()
                }
            }
        } else {
            // Hidden when the SKU has no variants; a later call with variants shows the layout
            // again.
            visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
