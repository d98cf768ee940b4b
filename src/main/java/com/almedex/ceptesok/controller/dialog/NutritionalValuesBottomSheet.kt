/*
 * Bottom sheet that lists a product's nutrition facts. show() stores the list in the fragment
 * arguments as a Serializable, assignObjects reads it back into mNutritionFactList, and prepareUI
 * attaches the adapter and fills it. The adapter gets a header row, built from the init config
 * title and description, ahead of the facts.
 */
package com.almedex.ceptesok.controller.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import app.actions.BaseActivity
import app.actions.BottomSheetFragment
import app.actions.BasePage.Ids
import app.adapter.NutritionFactsAdapter
import app.manager.InitConfigManager
import app.ui.util.setOnClick
import com.almedex.ceptesok.databinding.BottomSheetNutritionalValuesBinding
import com.almedex.ceptesok.model.entity.NutritionFacts
import java.io.Serializable

class NutritionalValuesBottomSheet : BottomSheetFragment<BottomSheetNutritionalValuesBinding>(), View.OnClickListener {
    private var mNutritionFactList: List<NutritionFacts>? = null
    private var mAdapter: NutritionFactsAdapter? = null

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun assignObjects() {
        super.assignObjects()

        mAdapter = NutritionFactsAdapter()
        // The list is read only when the key is present. Otherwise it stays null and refreshUI
        // submits nothing to the adapter.
        mNutritionFactList = if (arguments?.containsKey(EXTRA_NUTRITION_FACTS) == true) {
            arguments?.let {
                // From API 33 the class-taking getSerializable overload is used, and older
                // versions use the untyped one. Either way, the result is cast unchecked to a
                // list.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(EXTRA_NUTRITION_FACTS, Serializable::class.java)
                } else {
                    it.getSerializable(EXTRA_NUTRITION_FACTS)
                }
            } as List<NutritionFacts>?
        } else {
            null
        }
    }

    override fun setListeners() {
        super.setListeners()

        binding.ivClose.setOnClick(this)
    }

    override fun prepareUI() {
        super.prepareUI()

        with(binding.recyclerView) {
            adapter = this@NutritionalValuesBottomSheet.mAdapter
        }

        refreshUI()
    }

    override fun onClick(view: View) {
        when (view) {
            binding.ivClose -> dismiss()
        }
    }

    private fun refreshUI() {
        mNutritionFactList?.let {
            val list = ArrayList<NutritionFacts>().apply {
                val title = InitConfigManager.getInstance().initConfig?.nutritionFactsTitle
                val description = InitConfigManager.getInstance().initConfig?.nutritionFactsDescription
                // Header row with a null first field, filled from the init config. For example,
                // three facts from the arguments give four rows, with the header first.
                add(NutritionFacts(null, title, description))
                addAll(it)
            }

            mAdapter?.submitList(list)
        }
    }

    companion object {
        private val EXTRA_NUTRITION_FACTS = Ids.nextExtraKey()

        fun show(activity: BaseActivity<*>, nutritionFactsList: List<NutritionFacts>?): NutritionalValuesBottomSheet {
            return NutritionalValuesBottomSheet().apply {
                arguments = Bundle().apply {
                    // The list is kept in the arguments rather than only in a field, so it
                    // survives fragment recreation.
                    putSerializable(EXTRA_NUTRITION_FACTS, nutritionFactsList as Serializable?)
                }
            }.also {
                it.show(activity)
            }
        }
    }


}
