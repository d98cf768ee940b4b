package com.mirovia.turkiye.enums;

/**
 * Currencies a wallet payment can be made in. The merchant's default comes from the token
 * response by name.
 */
public enum MPCurrencyCode {
    TRY,
    USD,
    EUR
}
