/*
 * A bottom sheet that lists a product's installment options. setData stores the list,
 * assignObjects creates the adapter, and prepareUI attaches the adapter and submits the list with
 * the first entry expanded. onCreateDialog makes the sheet open expanded at full window height.
 */
package com.almedex.ceptesok.controller.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.actions.BottomSheetFragment
import app.adapter.ProductDetailInstallmentAdapter
import app.ui.decoration.SpacingItemDecoration
import app.ui.util.setOnClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.BottomSheetInstallmentPaymentBinding
import com.almedex.ceptesok.model.entity.ProductDetailInstallment

class InstallmentPaymentBottomSheet : BottomSheetFragment<BottomSheetInstallmentPaymentBinding>(),
    View.OnClickListener {

    /**
     * setData may replace this with null; the first-item step is then skipped and submitList
     * receives null.
     */
    private var mList: List<ProductDetailInstallment>? = ArrayList()
    private var mAdapter: ProductDetailInstallmentAdapter? = null


    override fun assignObjects() {
        super.assignObjects()
        mAdapter = ProductDetailInstallmentAdapter(
            ProductDetailInstallmentAdapter.ProductDetailInstallmentDiffCallback()
        )
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.ivClose -> dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Runs each time the dialog shows. If the sheet container view is not found, the behavior
        // is left unchanged.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetView =
                (dialogInterface as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet) ?: return@setOnShowListener
            val bottomSheet = BottomSheetBehavior.from(bottomSheetView)

            bottomSheet.apply {
                // With skipCollapsed, dragging down from expanded hides the sheet instead of
                // stopping at a collapsed height.
                skipCollapsed = true
                isDraggable = true
            }

            // The height is set to match the parent before the state becomes expanded, so the
            // expanded sheet fills the window.
            setupFullHeightBottomSheet(bottomSheetView)

            bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    private fun setupFullHeightBottomSheet(view : View) {
        val layoutParams = view.layoutParams
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        view.layoutParams = layoutParams
    }

    override fun prepareUI() {
        super.prepareUI()
        val binding = binding

        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.itemAnimator = null
        // The guard stops a second decoration from stacking spacing when prepareUI runs again on
        // the same RecyclerView.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    resources.getDimension(R.dimen.dimen_24dp).toInt(),
                    resources.getDimension(R.dimen.dimen_32dp).toInt()
                )
            )
        }
        //make first item expanded
        mList?.firstOrNull()?.isExpanded = true
        // Setting isExpanded changes the caller's own first item object, which is also the one
        // submitted here.
        mAdapter?.submitList(mList)
    }

    fun setData(items: List<ProductDetailInstallment>?): InstallmentPaymentBottomSheet {
        mList = items
        return this
    }

    override fun setListeners() {
        super.setListeners()
        setOnClick(binding.ivClose, this)
    }
}
