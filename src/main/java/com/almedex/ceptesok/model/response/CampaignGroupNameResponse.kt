/*
 * Holds campaign group names and picks which one should be the selected tab.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.CampaignGroupName

class CampaignGroupNameResponse : BaseResponse() {

    val content: List<CampaignGroupName>? = null

    /**
     * Compares each id's string form with selectedCategoryId and returns the first match's index,
     * or 0 when content is null or nothing matches. For example, ids 4 and 7 with "7" give 1, and
     * with null give 0.
     */
    fun getSelectedTabPosition(selectedCategoryId: String?) = content?.let { categories ->
        categories.indexOfFirst { it.id.toString() == selectedCategoryId }.takeIf { it != -1 }
    } ?: 0
}
