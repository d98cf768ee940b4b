package com.mirovia.turkiye.models.payment

/**
 * Terminal that takes a payment. The app sends none, so it carries no values.
 */
class Terminal
