/*
 * Value object of two EncodedChar values and a PatternMatch, compared field by field. The second
 * value may be null, but first and count must be non-null for equals and hashCode, while toString
 * prints a null count as "null".
 */
package util.pair;

import util.pattern.EncodedChar;
import util.pattern.PatternMatch;

public final class KeyPair {

    public final EncodedChar first;
    public final EncodedChar second;
    public final PatternMatch count;

    public KeyPair(EncodedChar first, EncodedChar second, PatternMatch count) {
        this.first = first;
        this.second = second;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof KeyPair)) {
            return false;
        }
        var o = (KeyPair) obj;
        return this.first.equals(o.first) &&
                (this.second == null ? o.second == null : this.second.equals(o.second)) &&
                this.count.equals(o.count);
    }

    @Override
    public final int hashCode() {
        // The hash is the XOR of the field hashes, so swapping first and second gives the same
        // hash.
        return first.hashCode() ^ (second == null ? 0 : second.hashCode()) ^ count.hashCode();
    }

    @Override
    public final String toString() {
        return "[ " + first + " , " + second + " : " + (count == null ? "null" : count.value) + " ]";
    }
}
