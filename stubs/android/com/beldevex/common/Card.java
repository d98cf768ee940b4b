// Stand-in for the old card-wallet (MFS) SDK that the old payment screens and MfsRunner call; the SDK
// is not served. It holds no cards and reaches no wallet service: every service call answers with a
// failed MfsResponse (code 9999), so no payment or card change ever completes.
package com.beldevex.common;

public class Card {
    private final String cardId;
    private final String cardName;
    private final String cardNo;

    public Card(String cardId, String cardName, String cardNo) {
        this.cardId = cardId;
        this.cardName = cardName;
        this.cardNo = cardNo;
    }

    public String getCardId() { return cardId; }
    public String getCardName() { return cardName; }
    public String getCardNo() { return cardNo; }
}
