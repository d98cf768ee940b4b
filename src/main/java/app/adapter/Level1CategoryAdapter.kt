/*
 * Shows a row of top-level categories, headed by a fixed "all categories" entry. Position 0 is
 * that entry, and every later position p maps to categoryTrees[p - 1], so the count is size + 1,
 * or 0 when the list is empty. categoryTrees is lateinit and must be assigned before the first
 * count or bind. A header click goes to ActionLambda with code 6. A category click goes to
 * ActionThunk with the adapter, code 5 and the category.
 */
package app.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.actions.ActionThunk
import app.callback.ClickActionHandler
import app.checkout.ActionLambda
import app.ui.util.setOnClickAction
import com.bumptech.glide.Glide
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.ItemDashboardLevel1CategoryBinding
import com.almedex.ceptesok.model.entity.CategoryTrees

class Level1CategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var categoryTrees: List<CategoryTrees>
    var categoryClickAction: ClickActionHandler? = null
    override fun getItemCount(): Int {
        return if (categoryTrees.isEmpty()) {
            0
        } else {
            categoryTrees.size + 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as Level1CategoryViewHolder
        val binding = holder.binding
        val context = binding.root.context
        // Clearing any pending Glide load first stops an earlier request on this recycled view
        // from replacing the header icon or the placeholder.
        Glide.with(binding.ivCategory).clear(binding.ivCategory)

        if (position == 0) {
            binding.tvCategoryName.text = context.getString(R.string.main_page_all_categories)
            binding.ivCategory.setImageResource(R.drawable.icon_all_sections_menu)
            // The header icon gets 12dp of padding, converted to pixels. Category rows reset the
            // padding to 0 below, because holders are recycled between the two kinds of row.
            val padding =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics)
                    .toInt()
            binding.ivCategory.setPadding(padding, padding, padding, padding)

            binding.root.setOnClickAction { ActionLambda(6, this@Level1CategoryAdapter).invoke() }
            return
        }

        // The index is shifted by one for the header, so position 1 reads categoryTrees[0].
        val category = categoryTrees[position - 1]
        binding.tvCategoryName.text = category.data?.label
        binding.ivCategory.setPadding(0, 0, 0, 0)

        // A null data or imageUrl gives a null URL, which takes the placeholder branch.
        val imageUrl = category.data?.imageUrl?.getResizableImageUrl(150)
        if (imageUrl.isNullOrBlank().not()) {
            Glide.with(binding.ivCategory)
                .load(imageUrl)
                .placeholder(R.drawable.placeholder_category)
                .downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.CENTER_INSIDE)
                .listener(Level1CategoryImageListener(binding))
                .into(binding.ivCategory)
        } else {
            binding.ivCategory.setImageResource(R.drawable.placeholder_category)
        }

        binding.root.setOnClickAction { ActionThunk(this@Level1CategoryAdapter, 5, category).invoke() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDashboardLevel1CategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return Level1CategoryViewHolder(binding)
    }

    class Level1CategoryViewHolder(val binding: ItemDashboardLevel1CategoryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
