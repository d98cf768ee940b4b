package com.almedex.ceptesok.ui.afterlogin.payment;

/**
 * The wallet's account status string for this user, one digit per flag: the second digit says
 * whether the user has a wallet account, the third whether it is linked to this shop.
 */
public class CardStatus {

    private final String status;

    public CardStatus(String status) {
        this.status = status;
    }

    private boolean flag(int index) {
        return status != null && status.length() > index && status.charAt(index) == '1';
    }

    public boolean hasAccount() {
        return flag(1);
    }

    public boolean isLinked() {
        return flag(2);
    }
}
