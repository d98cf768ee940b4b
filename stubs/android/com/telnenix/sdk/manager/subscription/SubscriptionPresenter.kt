// Stand-in for the Telnenix SDK's subscription sender (the vendor SDK is not served): it keeps the
// last subscription, as there is no vendor backend to send it to.
package com.telnenix.sdk.manager.subscription

import com.telnenix.sdk.domain.subscription.model.Subscription

class SubscriptionPresenter {
    var lastSubscription: Subscription? = null
        private set

    companion object {
        @JvmStatic
        fun c(presenter: SubscriptionPresenter, subscription: Subscription) {
            presenter.lastSubscription = subscription
        }
    }
}
