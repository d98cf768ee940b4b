package g6;

import com.google.zxing.Dimension;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

/**
 * State of one Data Matrix encoding run: the message (a), symbol shape (b), size limits (c, d),
 * codewords written (e), position in the message (f), requested next mode (g, -1 for none),
 * chosen symbol (h) and characters left out at the end (i).
 */
public final class d_2 {
    public final String a;
    public SymbolShapeHint b = SymbolShapeHint.FORCE_NONE;
    public Dimension c;
    public Dimension d;
    public final StringBuilder e;
    public int f;
    public int g = -1;
    public f_2 h;
    public int i;

    public d_2(String message) {
        for (int k = 0; k < message.length(); k++) {
            if (message.charAt(k) > 0xFF) {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
        }
        this.a = message;
        this.e = new StringBuilder(message.length());
    }

    /** The character at the position. */
    public char a() {
        return a.charAt(f);
    }

    /** Whether characters are left to encode. */
    public boolean b() {
        return f < a.length() - i;
    }

    /** Chooses the smallest symbol that holds count codewords, keeping the current one while it fits. */
    public void c(int count) {
        if (h == null || count > h.b) {
            h = f_2.f(count, b, c, d);
        }
    }

    /** Writes one codeword. */
    public void d(char codeword) {
        e.append(codeword);
    }
}
