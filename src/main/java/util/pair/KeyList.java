/*
 * Holds a position and a copy of the given item list. Equality, hashing and toString use only the
 * items, so two instances with equal items but different positions are equal.
 */
package util.pair;

import java.util.ArrayList;

public final class KeyList {
    public final int position;
    public final ArrayList items;

    public KeyList(int position, ArrayList items) {
        this.items = new ArrayList(items);
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof KeyList)) {
            return false;
        }
        KeyList l = (KeyList) obj;
        return items.equals(l.items);
    }

    @Override
    public final int hashCode() {
        return items.hashCode() ^ Boolean.FALSE.hashCode();
    }

    @Override
    public final String toString() {
        return "{ " + items + " }";
    }
}
