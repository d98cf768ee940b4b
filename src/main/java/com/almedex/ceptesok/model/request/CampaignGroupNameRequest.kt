package com.almedex.ceptesok.model.request

import network.ApiRequest

/**
 * Declares no fields of its own beyond what ApiRequest defines.
 */
class CampaignGroupNameRequest : ApiRequest()
