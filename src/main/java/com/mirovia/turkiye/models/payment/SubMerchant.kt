package com.mirovia.turkiye.models.payment

/**
 * Sub-merchant of a payment. The app sends none, so it carries no values.
 */
class SubMerchant
