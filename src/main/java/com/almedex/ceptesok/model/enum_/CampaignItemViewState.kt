/*
 * Models list rows either as a campaign item that wraps its Campaign or as one shared Loading
 * placeholder.
 */
package com.almedex.ceptesok.model.enum_

import com.almedex.ceptesok.model.entity.Campaign

sealed class CampaignItemViewState {
    data class CampaignItem(val campaign: Campaign) : CampaignItemViewState()
    object Loading : CampaignItemViewState()
}
