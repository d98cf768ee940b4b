package com.mirovia.turkiye.models.payment

/**
 * Merchant defined values sent with a payment. The app sends none, so it carries no values.
 */
class CustomParameters
