package com.mirovia.turkiye.view;

/**
 * Told by a card number MPText when the first six or eight digits are typed (enough to look up the
 * card's installments), and when the number gets shorter than six digits again.
 */
public interface CardNumberTextListener {
    void getFirst6Chars(String chars);

    void getFirst8Chars(String chars);

    void cancelInstallment();
}
