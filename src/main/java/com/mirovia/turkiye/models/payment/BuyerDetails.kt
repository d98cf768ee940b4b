package com.mirovia.turkiye.models.payment

/**
 * Buyer details of an order. The app sends none, so it carries no values.
 */
class BuyerDetails
