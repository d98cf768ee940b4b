/*
 * Lists a product's nutrition facts, passed in through fragment arguments, with a heading row
 * taken from the app's init config placed first. newInstance stores the list as a Serializable
 * under a generated extra key, assignObjects reads it back, and prepareUI submits the heading plus
 * the facts to the adapter.
 */
package com.almedex.ceptesok.controller.fragment

import android.os.Build
import android.os.Bundle
import app.actions.BasePage.Ids
import app.actions.SimpleBaseFragment
import app.adapter.NutritionFactsAdapter
import app.manager.InitConfigManager
import com.almedex.ceptesok.databinding.FragmentNutritionalValuesTabBinding
import com.almedex.ceptesok.model.entity.NutritionFacts
import java.io.Serializable

class NutritionalValuesTabFragment : SimpleBaseFragment<FragmentNutritionalValuesTabBinding>() {
    private var mNutritionFactList: List<NutritionFacts>? = null
    private lateinit var mAdapter: NutritionFactsAdapter

    override fun assignObjects() {
        super.assignObjects()

        // Uses the typed getSerializable on API 33 and up and the older overload below that; a
        // missing key gives null, and prepareUI then submits nothing.
        mNutritionFactList = (if (arguments?.containsKey(EXTRA_NUTRITION_FACTS) == true) {
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(EXTRA_NUTRITION_FACTS, Serializable::class.java)
                } else {
                    it.getSerializable(EXTRA_NUTRITION_FACTS)
                }
            }
        } else {
            null
        }) as List<NutritionFacts>?

        mAdapter = NutritionFactsAdapter()
    }

    override fun prepareUI() {
        super.prepareUI()

        binding.recyclerView.adapter = mAdapter
        mNutritionFactList?.let {
            mAdapter.submitList(
                ArrayList<NutritionFacts>().apply {
                    // The heading row has a null first field, with title and description from the
                    // init config, either of which may be null; for example, 3 facts become 4
                    // rows.
                    add(
                        NutritionFacts(
                            null,
                            InitConfigManager.instance.initConfig?.nutritionFactsTitle,
                            InitConfigManager.instance.initConfig?.nutritionFactsDescription
                        )
                    )
                    addAll(it)
                }
            )
        }
    }

    companion object {
        /**
         * Generated once per process, so newInstance and assignObjects read and write under the
         * same key.
         */
        private val EXTRA_NUTRITION_FACTS = Ids.nextExtraKey()

        fun newInstance(nutritionFactList: List<NutritionFacts>?) : NutritionalValuesTabFragment {
            return NutritionalValuesTabFragment().apply {
                arguments = Bundle().apply {
                    // A list that is not Serializable is stored as null, so the fragment shows no
                    // rows at all, not even the heading.
                    putSerializable(EXTRA_NUTRITION_FACTS, nutritionFactList as? Serializable)
                }
            }
        }
    }
}
