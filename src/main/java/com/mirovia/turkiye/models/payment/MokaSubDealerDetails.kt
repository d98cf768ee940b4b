package com.mirovia.turkiye.models.payment

/**
 * Moka sub-dealer of a payment. The app sends none, so it carries no values.
 */
class MokaSubDealerDetails
