/*
 * Shows a full-screen, swipeable gallery of image URLs passed in by start, opening at an optional
 * start position. assignObjects reads the extras. prepareUI binds the adapter, submits the list,
 * jumps to the start page and sizes the page indicator. The page-change callback then keeps the
 * indicator and the toolbar's count title in step with the ViewPager2.
 */
package com.almedex.ceptesok.controller.activity

import android.app.Activity
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import app.actions.BasePage
import app.adapter.ImageSliderAdapter
import app.repository.AnalyticsTracker as AnalyticsUtils
import app.repository.AnalyticsTracker
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokActivity
import com.almedex.ceptesok.databinding.ActivityImageSliderBinding
import com.almedex.ceptesok.model.enum_.AppType
import kotlin.math.roundToInt

class ImageSliderActivity : BaseCepteSokActivity<ActivityImageSliderBinding>() {

    private lateinit var mAdapter: ImageSliderAdapter
    private lateinit var mImageList: List<String>
    /**
     * -1 means no start position was given; the pager then stays on its first page.
     */
    private var mCurrentImagePosition = -1

    override fun assignObjects() {
        super.assignObjects()
        mAdapter = ImageSliderAdapter(ImageSliderAdapter.ImageDiffCallback())
        // A missing list extra becomes an empty list, so the gallery and the indicator show zero
        // pages instead of failing.
        mImageList = intent.getStringArrayListExtra(EXTRA_IMAGE_LIST) ?: emptyList()
        mCurrentImagePosition = intent.getIntExtra(EXTRA_POSITION, -1)
    }

    override fun prepareUI() {
        super.prepareUI()
        window.statusBarColor = getColor(R.color.bg_dark)
        binding.viewPager.apply {
            adapter = mAdapter
        }
        mAdapter.submitList(mImageList)
        if (mCurrentImagePosition != -1) {
            // Jumps without the smooth-scroll animation, so the pages in between are not scrolled
            // past on open.
            binding.viewPager.setCurrentItem(mCurrentImagePosition, false)
        }
        setIndicatorProperties()
    }

    private fun setIndicatorProperties() {
        binding.indicatorView.run {
            // Eight density-independent pixels rounded to whole pixels, so a density of 2.75 gives
            // 22.0. The same value is used for dot width, height and gap.
            val radius = context.resources.displayMetrics.density.times(8).roundToInt().toFloat()
            setSliderWidth(radius)
            setSliderHeight(radius)
            setSliderGap(radius)
            setPageSize(mImageList.size)
            notifyDataChanged()
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.viewPager.registerOnPageChangeCallback(onImageChangeCallback)
    }

    override fun onResumed() {
        super.onResumed()
        when {
            App.getInstance().appType == AppType.G2M -> AnalyticsTracker.getInstance().trackScreenView(ImageSliderActivity::class.java.name, null)
            else -> AnalyticsUtils.getInstance().trackScreenView(ImageSliderActivity::class.java.name, null)
        }
    }

    /**
     * Forwards scroll offsets to the indicator so its dot follows a swipe. On selection it also
     * sets the title: for position 0 of 5 images, 1 and 5 are passed to R.string.image_count.
     */
    private val onImageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            binding.indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.indicatorView.onPageSelected(position)
            binding.toolbar.title = getString(R.string.image_count, position + 1, mImageList.size)
        }
    }

    companion object {

        private val EXTRA_IMAGE_LIST = BasePage.nextExtraKey()
        private val EXTRA_POSITION = BasePage.nextExtraKey()

        fun start(activity: Activity, imageList: List<String>, position: Int) {
            val intent = Intent(activity, ImageSliderActivity::class.java)
            // Copied into an ArrayList to match the list type that assignObjects reads back with
            // getStringArrayListExtra.
            intent.putExtra(EXTRA_IMAGE_LIST, ArrayList(imageList))
            intent.putExtra(EXTRA_POSITION, position)
            activity.startActivity(intent)
        }
    }
}
