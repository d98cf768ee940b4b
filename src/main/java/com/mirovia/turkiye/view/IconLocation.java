/*
 * Maps each icon side to a fixed index that getIdx returns: LEFT gives 0 and RIGHT gives 2.
 */
package com.mirovia.turkiye.view;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum IconLocation {
    LEFT(0),
    RIGHT(2);
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    /**
     * Set per constant in the constructor rather than taken from ordinal(), which would give 1 for
     * RIGHT.
     */
    private final int idx;

    public static EnumEntries<IconLocation> getEntries() {
        return entries;
    }

    private IconLocation(int idx) {
        this.idx = idx;
    }

    public final int getIdx() {
        return this.idx;
    }
}
