package com.mirovia.turkiye.mp;

import android.widget.CompoundButton;
import com.mirovia.turkiye.view.MPText;

/**
 * A card typed by the user: number and CVV stay in MPText fields (read only by the SDK), holder and
 * expiry date are plain text. The check box, when given, is the consent box that must be ticked.
 */
public class MPCard {
    private final MPText cardNo;
    private final MPText cvv;
    private final String cardHolder;
    private final String date;
    private final CompoundButton checkBox;

    public MPCard(MPText cardNo, MPText cvv, String cardHolder, String date, CompoundButton checkBox) {
        this.cardNo = cardNo;
        this.cvv = cvv;
        this.cardHolder = cardHolder;
        this.date = date;
        this.checkBox = checkBox;
    }

    public MPText getCardNo() { return cardNo; }
    public MPText getCvv() { return cvv; }
    public String getCardHolder() { return cardHolder; }
    public String getDate() { return date; }
    public CompoundButton getCheckBox() { return checkBox; }
}
