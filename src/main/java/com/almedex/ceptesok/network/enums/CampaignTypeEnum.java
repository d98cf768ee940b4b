/*
 * Maps campaign type codes to a multi-line label and a drawable resource, with a lookup by code
 * that defaults to the first constant.
 */
package com.almedex.ceptesok.network.enums;

import com.almedex.ceptesok.R;

public enum CampaignTypeEnum {
    SECOND_FIFTY_PERCENT(22, "ikincisi\n%50", R.drawable.ic_camp_second_fifty),
    SECOND_FIFTY_PERCENT_GROUP(25, "ikincisi\n%50", R.drawable.ic_camp_second_fifty),
    SECOND_FREE(23, "ikincisi\nbedava", R.drawable.ic_camp_second_free),
    SECOND_FREE_GROUP(24, "ikincisi\nbedava", R.drawable.ic_camp_second_free),
    TWENTY_FIVE(7, "₺25\nüzeri\nindirimli", R.drawable.ic_camp_twenty_five);


    private int value;
    /**
     * Each label contains "\n", so it spans several lines. Codes 22 and 25 share a label and a
     * drawable, and so do 23 and 24.
     */
    private String desc;
    private int drawable;

    CampaignTypeEnum(int value, String desc, int drawable) {
        this.value = value;
        this.desc = desc;
        this.drawable = drawable;
    }

    public int getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public int getDrawable() {
        return drawable;
    }

    /**
     * Linear scan. getTypeByValue(7) returns TWENTY_FIVE, while an unmatched code such as 1
     * returns SECOND_FIFTY_PERCENT, so the result is never null.
     */
    public static CampaignTypeEnum getTypeByValue(int value) {
        for (CampaignTypeEnum cte : CampaignTypeEnum.values()) {
            if (cte.getValue() == value) {
                return cte;
            }
        }
        return SECOND_FIFTY_PERCENT;
    }
}
