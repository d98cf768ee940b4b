/*
 * A Glide listener for Level1CategoryAdapter rows that puts the placeholder back into the row's
 * image view when a load fails.
 */
package app.adapter

import android.graphics.drawable.Drawable
import com.almedex.ceptesok.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.almedex.ceptesok.databinding.ItemDashboardLevel1CategoryBinding

class Level1CategoryImageListener(val binding: ItemDashboardLevel1CategoryBinding) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
    ): Boolean {
        binding.ivCategory.setImageResource(R.drawable.placeholder_category)
        // Returning true marks the failure as handled, so Glide leaves the target alone and the
        // placeholder set above remains.
        return true
    }

    /**
     * Returning false leaves it to Glide to put the loaded drawable into the target.
     */
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean = false
}
