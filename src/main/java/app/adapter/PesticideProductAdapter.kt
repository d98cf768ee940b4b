/*
 * A plain adapter over the products list field. Each tile loads the product image and shows its
 * name, and a tap passes the whole product to onProductClick.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.loadImage
import app.ui.util.setOnClickAction
import com.almedex.ceptesok.databinding.ItemPesticideProductBinding
import com.almedex.ceptesok.model.entity.PesticideProduct

/**
 * Products that have pesticide analysis reports, as image and name tiles.
 */
class PesticideProductAdapter : RecyclerView.Adapter<PesticideProductAdapter.ProductViewHolder>() {

    /**
     * Assigning a new list does not refresh the view by itself; the caller must notify the adapter
     * after each assignment.
     */
    var products: List<PesticideProduct> = emptyList()
    var onProductClick: ((PesticideProduct) -> Unit)? = null

    override fun getItemCount(): Int = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder =
        ProductViewHolder(ItemPesticideProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = products[position]
        // getResizableImageUrl is called with its default argument here, unlike the photo pager.
        holder.binding.ivProduct.loadImage(product.image.getResizableImageUrl())
        holder.binding.tvProductName.text = product.name
        // The product is captured at bind time, so a recycled tile reports the product it
        // currently shows.
        holder.binding.root.setOnClickAction { onProductClick?.invoke(product) }
    }

    class ProductViewHolder(val binding: ItemPesticideProductBinding) : RecyclerView.ViewHolder(binding.root)
}
