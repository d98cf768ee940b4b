/*
 * Shows a product's variant choices as one labelled horizontal list per attribute group, and keeps
 * them in line with the offer whose variant order is current. bindSkuOffer sets that order and,
 * the first time, posts a GET_VARIANT_SPECS request. onApiResponseReceive parses the answer into
 * groups, value infos and a tree of Variant nodes whose leaves carry offers, then builds one label
 * row and one RecyclerView per group. findSelectedVariant picks the leaf that matches
 * variantOrder, and updateViews pushes the chain from that leaf up to the root into the lists and
 * labels, so a list's index stands for a level of the tree.
 */
package com.almedex.ceptesok.view.layout

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api2.ApiEndpoint
import app.ui.base.BaseLayout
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
import app.ui.decoration.DividerDecoration
import dimens.Dimens
import app.orders.ui.VariantSelectListener
import app.api2.BaseResponse
import org.json.JSONArray
import org.json.JSONObject
import app.variant.VariantAdapter

class VariantsLayout (context: Context, attrs: AttributeSet)
    : BaseLayout<LayoutVariantsBinding>(context, attrs) {

    /**
     * Root level of the variant tree, assigned only when the specs response is parsed; being
     * lateinit, reading it before then throws, which is why bindSkuOffer reads it only once
     * specsLoaded is true.
     */
    lateinit var mVariants: ArrayList<Variant>

    /**
     * One list per attribute group, in response order, so index 0 shows the root level and each
     * later index the next level down.
     */
    lateinit var mRecyclerViews: ArrayList<RecyclerView>

    @set:JvmName("assignCallback")
    var callback: ((variant: Variant) -> Unit)? = null

    /**
     * Set by the first successful specs response; it stops further requests and keeps a repeated
     * response from adding the rows and lists again.
     */
    var specsLoaded = false

    /**
     * Variant order of the offer to show as selected, matched by findSelectedVariant against each
     * leaf offer's variantOrder.
     */
    var variantOrder: Int? = null
    var selectedVariant: Variant? = null

    /**
     * Bold value labels, added in the same loop and order as mRecyclerViews, so labelViews[i]
     * shows the value chosen in list i.
     */
    val labelViews: ArrayList<TextView> = ArrayList()

    var gson: Gson? = null

    companion object {
        const val ZERO_VALUE = 0
    }

    // Walks from the deepest level up, syncing each list with the selected branch
    fun updateViews(){
        var v = selectedVariant
        var pv = v?.parentVariant
        for(index in (mRecyclerViews.size - 1) downTo ZERO_VALUE){
            val rv = mRecyclerViews[index]
            rv.requestLayout()
            // Example with colour then size groups: at index 1 the list is the chosen colour's
            // subVariants with the size leaf selected; then v becomes that colour, and at index 0
            // the list is mVariants with the colour selected.
            val vs: ArrayList<Variant>? = if(index == ZERO_VALUE) mVariants else pv?.subVariants
           if(index < labelViews.size) {
               labelViews[index].text = v?.label
           }
            (rv.adapter as VariantAdapter).selectedVariant = v
            (rv.adapter as VariantAdapter).submitList(vs)
            // A null list, or a variant not in it, gives -1 and leaves that list where it was
            // scrolled.
            val position = vs?.indexOf(v) ?: -1
            if(position != -1) rv.scrollToPosition(position)
            v = pv
            pv = pv?.parentVariant
        }
    }

    fun bindSkuOffer(skuOffer: SkuOffer, order: Int?) {
        // An explicit order wins; otherwise the offer's own variant order is used.
        if(order != null) variantOrder = order
        else variantOrder = skuOffer.getVariantOrder()
        if(skuOffer.isVariantExists()){
            visibility = VISIBLE
            if(!specsLoaded){
                // Posted, so a layout not yet attached (a sheet being opened) asks only once it
                // listens for the answer.
                post { (GetVariantSpecsRequest().apply {
                    receiver = this@VariantsLayout
                    productId = skuOffer.product?.id }).let{ r-> activity.sendRequest(r, true) } }
            } else {
                // Loaded specs only need the leaf of the new order selected.
                findSelectedVariant(mVariants)?.let { selectedVariant = it; updateViews() }
            }
        }else{
            visibility = GONE
        }
    }

    override fun onBindingCreated() {
        this.mRecyclerViews = ArrayList()
        this.gson = Gson()
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        // Only the first successful answer is handled; a failure leaves specsLoaded false, so a
        // later bindSkuOffer asks again.
        if(endpoint == ApiEndpoint.GET_VARIANT_SPECS && success && !specsLoaded){
            specsLoaded = true
            val json = JSONObject(baseResponse.responseString)
            val orders = ArrayList<VariantGroup>()
            // Groups give each list its heading, in order; a missing array throws here.
            json.optJSONArray("varyingAttributeOrders")!!.let {
                for(index in 0 until it.length()){
                    val groupJson = it.optJSONObject(index)
                    VariantGroup().let { vg->
                        vg.code = groupJson.optString("code")
                        vg.label = groupJson.optString("label")
                        vg.order = groupJson.optInt("order")
                        orders.add(vg)
                    }
                }
            }
            val vs = ArrayList<VariantInfo>()
            json.optJSONArray("varyingAttributes")!!.let{ arr->
                for(index in 0 until arr.length()){
                    val attributeJson = arr.optJSONObject(index)
                    val code = attributeJson.optString("key")
                    val vds = attributeJson.optJSONArray("data")!!
                    // Each value joins the group whose code equals the attribute key; an attribute
                    // with no such group throws at vg!!.
                    val vg = orders.firstOrNull { it.code == code }
                    for(i in 0 until vds.length()){
                        val vdo = vds.optJSONObject(i)
                        VariantInfo().also { vd ->
                            vd.code = vdo.optString("code")
                            vd.label = vdo.optString("label")
                            if(vdo.has("image")){
                                val imageJson = vdo.optJSONObject("image")
                                val host = imageJson.optString("host")
                                val path = imageJson.optString("path")
                                vd.image = Image(host, path)
                            }
                            vg!!.variantInfos.add(vd)
                            vs.add(vd)
                        }
                    }
                }
            }
            // The flat info list lets the parser resolve each node's key to its label and image.
            mVariants = parseVariants(vs,  json.optJSONArray("variantOffers")!!, null)
            for(index in 0 until orders.size){
                val variantGroup = orders[index]
                val tv = TextView(context, null, 0, R.style.AppTheme_Widget_OfferVariantLabel)
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize)
                tv.setTextColor(context.getColor(R.color.grey3))
                tv.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                tv.text = "${variantGroup.label}: "

                val labelRow = LinearLayout(context)
                labelRow.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                labelRow.orientation = LinearLayout.HORIZONTAL


                val valueLabel = TextView(context, null, 0, R.style.AppTheme_Widget_OfferVariantLabel)
                valueLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize)
                valueLabel.setTextColor(context.getColor(R.color.grey))
                valueLabel.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                valueLabel.setTypeface(valueLabel.typeface, Typeface.BOLD)

                labelRow.addView(tv)
                labelRow.addView(valueLabel)
                // Only the value label is kept; updateViews fills it with the selected variant's
                // label.
                labelViews.add(valueLabel)

                binding.llRoot.addView(labelRow)

                val rv = RecyclerView(context)
                rv.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                    it.topMargin = Dimens.marginTop
                    it.bottomMargin = Dimens.marginBottom
                }
                rv.layoutManager = BugFixedLinearLayoutManager(RecyclerView.HORIZONTAL)
                rv.adapter = VariantAdapter().apply {
                    listener = VariantSelectListener(this@VariantsLayout, orders, variantGroup, ZERO_VALUE + 1)
                }
                rv.itemAnimator = null
                rv.setHasFixedSize(true)
                if(rv.itemDecorationCount == 0) rv.addItemDecoration(DividerDecoration(context, R.dimen.recyclerview_gap, R.dimen.recyclerview_edge_gap))
                binding.llRoot.addView(rv)
                mRecyclerViews.add(rv)
            }
            // Only the root list is filled here; updateViews fills the deeper lists from the
            // selected leaf's parents, and when no leaf matches, every list past the root gets a
            // null list.
            mRecyclerViews[ZERO_VALUE].also { rv ->
                (rv.adapter as VariantAdapter).submitList(mVariants)
                selectedVariant = findSelectedVariant(mVariants)
                updateViews()
            }
        }
    }

    fun setCallback(callback: (Variant) -> Unit){
        this.callback = callback
    }

    /**
     * Depth-first search: a node with an offer is a leaf and matches only if its offer's
     * variantOrder equals variantOrder, while a node without one is searched through its
     * subVariants. The first match ends the walk, and no match gives null. Example: for [Red → [S
     * (order 3), M (order 4)], Blue → …] and variantOrder 4, the walk returns M under Red.
     */
    fun findSelectedVariant(variants: ArrayList<Variant>): Variant?{
        var selectedVariant: Variant? = null
        for(variant in variants){
            if(variant.offer != null){
                selectedVariant = if(variant.offer?.variantOrder == variantOrder) variant
                else null
            } else {
                selectedVariant = findSelectedVariant(variant.subVariants)
            }
            if(selectedVariant != null) break
        }
        return selectedVariant
    }

    fun parseVariants(variantInfos: ArrayList<VariantInfo>
                              , arr: JSONArray, parent: Variant?): ArrayList<Variant>{
        val variants = ArrayList<Variant>()
        for(index in 0 until arr.length()){
            val nodeJson = arr.optJSONObject(index)
            val code = nodeJson.optString("key")
            variants.add(Variant().apply {
                hasStock = nodeJson.optBoolean("hasStock")
                parentVariant = parent
                // The node's key must match a parsed value code, or this throws.
                setVariantInfo(variantInfos.firstOrNull { it.code == code }!!)
                // A node with "data" is an inner node and gets children linked back to it; a node
                // without it is a leaf whose "value" object becomes its offer, so offer is set
                // exactly on leaves.
                if(nodeJson.has("data")) {
                    subVariants = parseVariants(variantInfos, nodeJson.optJSONArray("data")!!, this)
                }else {
                    nodeJson.optJSONObject("value").also { jo ->
                        offer = VariantOffer().also { vo ->
                            vo.id = jo.optString("id")
                            vo.variantOrder = jo.optInt("variantOrder")
                            vo.path = jo.optString("path")
                            // gson is created in onBindingCreated; before that, this leaves prices
                            // null.
                            vo.prices = gson?.fromJson(jo.optJSONObject("prices").toString(), Prices::class.java)
                        }
                    }
                }
            })
        }
        return variants
    }
}
