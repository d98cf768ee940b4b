package com.mirovia.turkiye.models.payment

/**
 * Billing details of an order. The app sends none, so it carries no values.
 */
class BillDetails
