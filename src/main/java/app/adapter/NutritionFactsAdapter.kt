/*
 * Shows a nutrition table where every row uses one layout that holds both a title strip and a
 * value strip. onBindViewHolder decides which strip is visible from the position alone: position 0
 * becomes the header and every later position becomes a label/value row.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.almedex.ceptesok.databinding.ItemNutritionalValuesBinding
import com.almedex.ceptesok.model.entity.NutritionFacts

class NutritionFactsAdapter : ListAdapter<NutritionFacts, RecyclerView.ViewHolder>(NutritionFactsDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NutritionFactsViewHolder(
            ItemNutritionalValuesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    /**
     * Both strips are toggled on every bind, because a recycled holder may last have been used at
     * the other kind of position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val nutritionFactsViewHolder = holder as NutritionFactsViewHolder
        val nutritionFacts = getItem(position)
        nutritionFactsViewHolder.binding.apply {
            // For a list [A, B], A's label and value go into the title strip's views and B's go
            // into the main strip's views.
            if (position == 0) {
                llTitle.isVisible = true
                llMain.isVisible = false
                tvKeyTitle.text = nutritionFacts.label
                tvValueTitle.text = nutritionFacts.value
            } else {
                llTitle.isVisible = false
                llMain.isVisible = true
                tvKey.text = nutritionFacts.label
                tvValue.text = nutritionFacts.value
            }
        }
    }

    class NutritionFactsViewHolder(val binding: ItemNutritionalValuesBinding) : RecyclerView.ViewHolder(binding.root)

    class NutritionFactsDiffCallback : DiffUtil.ItemCallback<NutritionFacts>() {
        override fun areItemsTheSame(oldItem: NutritionFacts, newItem: NutritionFacts): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: NutritionFacts, newItem: NutritionFacts): Boolean {
            return oldItem.value == newItem.value || oldItem.code == newItem.code
        }
    }
}
