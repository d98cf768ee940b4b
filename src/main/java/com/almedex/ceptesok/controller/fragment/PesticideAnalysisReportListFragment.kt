/*
 * Shows the analysis reports of one product, grouped by publish date with the newest first. show
 * puts the product into the arguments as a Serializable, and assignObjects reads it back and
 * builds the adapter. prepareUI titles the toolbar with the product name and fills the list
 * through loadReports. The list mixes date headers with document rows, and tapping a document
 * opens its file URL through IntentUtils.
 */
package com.almedex.ceptesok.controller.fragment

import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentPesticideAnalysisReportListBinding
import com.almedex.ceptesok.model.entity.PesticideProduct
import com.almedex.ceptesok.model.entity.PesticideReportListItem
import app.actions.BaseActivity
import app.actions.BasePage
import app.util.IntentUtils
import app.adapter.PesticideReportAdapter
import java.text.SimpleDateFormat
import java.util.Locale

class PesticideAnalysisReportListFragment :
    BaseCepteSokFragment<FragmentPesticideAnalysisReportListBinding>() {

    private var mProduct: PesticideProduct? = null

    private lateinit var mAdapter: PesticideReportAdapter

    override fun isBottomNavigationVisible() = false

    override fun isLoginRequired() = true

    override fun assignObjects() {
        super.assignObjects()
        val extras = arguments
        // The typed getSerializable overload is only available from API 33 on
        mProduct = if (extras != null && extras.containsKey(PESTICIDE_PRODUCT)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                extras.getSerializable(PESTICIDE_PRODUCT, PesticideProduct::class.java)
            else
                extras.getSerializable(PESTICIDE_PRODUCT) as? PesticideProduct
        } else null
        // Starts empty, and loadReports fills it later in prepareUI.
        mAdapter = PesticideReportAdapter().apply {
            items = emptyList()
            onDocumentClick = { document ->
                IntentUtils.openWebUrl(
                    this@PesticideAnalysisReportListFragment.baseActivity,
                    document.fileUrl
                )
            }
        }
    }

    override fun prepareUI() {
        super.prepareUI()
        // Copies the mutable field to a local so the null check holds for the title call.
        val product = mProduct
        if (product != null)
            // With no product the toolbar keeps its default title.
            binding.toolbar.title = getString(R.string.pesticide_analysis_reports, product.name)
        binding.rvReports.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }
        loadReports()
    }

    private fun loadReports() {
        // A missing product or date map leaves the list empty.
        val product = mProduct ?: return
        val docsByDate = product.documentsByPublishDate ?: return
        val items = mutableListOf<PesticideReportListItem>()
        // Newest publish dates first
        val sortedDates = docsByDate.keys.sortedDescending()
        // The keys are sorted as plain text, which matches time order only while they keep the
        // fixed-width yyyy-MM-dd form the parser expects.
        for (date in sortedDates) {
            val headerDisplay = try {
                // The input format turns a yyyy-MM-dd key into a date, and the output format
                // writes it as the day number and the full Turkish month name.
                val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale("tr", "TR"))
                val outputFormat = SimpleDateFormat("d MMMM", Locale("tr", "TR"))
                val parsedDate = inputFormat.parse(date)
                // A key that fails to parse, or parses to null, is shown as its raw text instead.
                parsedDate?.let { outputFormat.format(it) } ?: date
            } catch (e: Exception) {
                date
            }
            // The header is added before the documents are looked up, so a date whose value is
            // null still gets a header with no rows under it.
            items.add(PesticideReportListItem.DateHeader(date, headerDisplay))
            val docsForDate = docsByDate[date] ?: continue
            for (doc in docsForDate) {
                items.add(PesticideReportListItem.Document(doc))
            }
        }
        // Replaces the adapter's items in one step and redraws everything.
        mAdapter.items = items
        mAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Argument key taken from BasePage.Ids.nextExtraKey, shared by show and assignObjects.
         */
        private val PESTICIDE_PRODUCT = BasePage.Ids.nextExtraKey()

        fun show(activity: BaseActivity<*>, product: PesticideProduct) {
            val extras = Bundle().apply {
                // The product must be Serializable, because assignObjects reads it back with
                // getSerializable.
                putSerializable(PESTICIDE_PRODUCT, product)
            }
            activity.showNestedFragment(PesticideAnalysisReportListFragment::class.java, extras)
        }
    }
}
