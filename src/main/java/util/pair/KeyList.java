package util.pair;

import java.util.ArrayList;

public final class KeyList {
    public final int position;
    public final ArrayList items;

    public KeyList(int i, ArrayList arrayList) {
        // Copies the list so later changes to the caller's list do not affect this one.
        items = new ArrayList(arrayList);
        position = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof KeyList)) {
            return false;
        }
        KeyList l = (KeyList) obj;
        // position is ignored, so lists with equal items at different positions are equal;
        // hashCode ignores it too.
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
