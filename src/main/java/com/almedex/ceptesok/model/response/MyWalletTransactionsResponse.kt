/*
 * Holds one page of wallet transactions and its paging data, both readable from outside but
 * assignable only inside the class.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

import com.almedex.ceptesok.model.entity.MyWalletTransaction
import com.almedex.ceptesok.model.entity.Page

class MyWalletTransactionsResponse : BaseResponse() {

    var content: List<MyWalletTransaction>? = null
        private set
    var page: Page? = null
        private set

}
