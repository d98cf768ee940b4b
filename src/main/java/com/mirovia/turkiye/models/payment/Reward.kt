package com.mirovia.turkiye.models.payment

/**
 * A reward spent on a payment. The app sends none, so it carries no values.
 */
class Reward
