package com.almedex.ceptesok.network.enums;

/**
 * Values run 0 to 3 in declaration order, and there is no lookup from an int back to a constant.
 */
public enum SlotStatusEnum {

    NOT_AVAILABLE(0), //Müsait değil
    BUSY(1), //Yoğun
    MODARATE(2), // Orta Yoğunluk
    AVAILABLE(3); // Satın Alınmaya hazır

    int value;

    public int getValue() {
        return value;
    }

    SlotStatusEnum(int value) {
        this.value = value;
    }
}
