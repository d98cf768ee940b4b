package androidx.emoji2.text;

import android.content.Context;

/** Makes the default emoji config from the device's emoji font provider. */
public final class a_2 {
    private a_2() {
    }

    /** The config backed by the device's font provider, or null when the device has none. */
    public static c_2.c_3 a(Context context) {
        FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(context);
        return config == null ? null : new c_2.c_3(new e_2.b_2(config));
    }
}
