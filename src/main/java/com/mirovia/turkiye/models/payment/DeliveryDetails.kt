package com.mirovia.turkiye.models.payment

/**
 * Delivery details of an order. The app sends none, so it carries no values.
 */
class DeliveryDetails
