package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.Campaign
import com.almedex.ceptesok.model.entity.Page
import com.almedex.ceptesok.model.enum_.CampaignItemViewState

class CampaignsResponse : BaseResponse() {

    var content: List<Campaign>? = null
        private set

    val page: Page? = null

    /**
     * Page 0 starts a fresh list, while later pages append to the previous items.
     */
    fun getList(
        pageNumber: Int,
        viewState: ArrayList<CampaignItemViewState>?
    ): ArrayList<CampaignItemViewState> =
        ArrayList<CampaignItemViewState>().apply {
            if (pageNumber != 0) {
                // Keep the previous items without their trailing loading indicators.
                viewState?.let { addAll(it.dropLastWhile { item -> item is CampaignItemViewState.Loading }) }
            }

            content?.map { campaign -> CampaignItemViewState.CampaignItem(campaign) }?.let {
                addAll(it)
            }

            // Add a loading indicator if there are more pages to load.
            if (pageNumber < (page?.totalPages ?: 0) - 1) {
                // Loading is added only while pageNumber is before the last index. With totalPages 3, pages 0
                // and 1 get it but page 2 does not.
                add(CampaignItemViewState.Loading)
            }
        }
}
