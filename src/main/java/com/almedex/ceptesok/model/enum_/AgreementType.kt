/*
 * Lists the agreement and consent texts, and pairs each one with the string resource used as its
 * page title.
 */
package com.almedex.ceptesok.model.enum_

import com.almedex.ceptesok.R

/**
 * pageTitleResource is an R.string id, so it must be resolved through a Context before it is
 * shown.
 */
enum class AgreementType(val pageTitleResource: Int) {
    KVKK(R.string.text_kvkk_title),
    KVKK2(R.string.text_kvkk_title_2),
    SOKNET_KVKK(R.string.text_soknet_kvkk_title),
    USER_ACCEPTANCE_TEXT(R.string.text_user_acceptance_title),
    INFORMATION_TEXT(R.string.text_information_title),
    SALE_INFORMATION(R.string.text_sale_information_title),
    DISTANCE_SALES(R.string.text_distance_sales_title),
    COMMUNICATION_PREFERENCES(R.string.text_communication_preferences)
}
