package com.mirovia.turkiye.models.payment

/**
 * Order level details. The app sends none, so it carries no values.
 */
class OrderDetails
