/*
 * Lists a product's nutrition facts in a bottom sheet, headed by a title row taken from
 * InitConfigManager. The companion show stores the facts in the fragment arguments under
 * argumentKey, assignObjects reads them back into nutritionFacts, and prepareUI submits the header
 * row plus those facts to the adapter.
 */
package app.addressdetail

import android.os.Build
import android.view.View
import app.actions.BasePage
import app.actions.BottomSheetFragment
import app.adapter.NutritionFactsAdapter
import app.manager.InitConfigManager
import app.ui.util.onClick
import com.almedex.ceptesok.databinding.BottomSheetG2mNutritionalValuesBinding
import com.almedex.ceptesok.model.entity.NutritionFacts
import java.io.Serializable

class NutritionalValuesSheet : BottomSheetFragment<BottomSheetG2mNutritionalValuesBinding>(), View.OnClickListener {
    var nutritionFacts: List<NutritionFacts>? = null

    private var nutritionAdapter: NutritionFactsAdapter? = null

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun assignObjects() {
        super.assignObjects()
        nutritionAdapter = NutritionFactsAdapter()

        // Whatever nutritionFacts held is replaced here, and with null when the arguments lack
        // argumentKey.
        var serializable: Serializable? = null
        val bundle = arguments
        if (bundle != null && bundle.containsKey(argumentKey)) {
            val args = arguments
            if (args != null) {
                // From API 33 the typed getSerializable overload is used; older levels use the
                // untyped call, hence the deprecation suppression.
                serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable(argumentKey, Serializable::class.java)
                } else {
                    args.getSerializable(argumentKey)
                }
            }
        }
        // At run time the cast checks only that the value is a List; element types are not
        // verified, hence the unchecked suppression.
        nutritionFacts = serializable as List<NutritionFacts>?
    }

    override fun onClick(view: View) {
        when (view) {
            binding.ivClose -> dismiss()
        }
    }

    override fun prepareUI() {
        super.prepareUI()

        with(binding) {
            recyclerView.adapter = nutritionAdapter

            // No list is submitted when nutritionFacts is null; otherwise the header is row 0, so
            // three facts give four rows.
            nutritionFacts?.let { nutritionFacts ->
                val items = mutableListOf<NutritionFacts?>()
                // Header row built from the init config
                items.add(
                    NutritionFacts(
                        code = null,
                        label = InitConfigManager.instance.initConfig?.nutritionFactsTitle,
                        value = InitConfigManager.instance.initConfig?.nutritionFactsDescription,
                    )
                )
                items.addAll(nutritionFacts)

                nutritionAdapter?.submitList(items)
            }
        }
    }

    override fun setListeners() {
        super.setListeners()

        binding.ivClose.onClick(this)
    }

    companion object {
        /**
         * Set once when the companion object is initialised, so show and assignObjects use the
         * same key.
         */
        val argumentKey: String = BasePage.nextExtraKey()

        /** Opens the sheet with the given facts stored under argumentKey. */
        fun show(activity: app.actions.BaseActivity<*>, facts: ArrayList<NutritionFacts>?) {
            NutritionalValuesSheet().apply {
                arguments = android.os.Bundle().apply { putSerializable(argumentKey, facts) }
            }.show(activity)
        }
    }
}
