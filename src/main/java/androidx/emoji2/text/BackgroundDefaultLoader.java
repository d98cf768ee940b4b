package androidx.emoji2.text;

import android.content.Context;

/**
 * The emoji initializer's background loader: it keeps the application context that the default
 * emoji config is made from.
 */
public final class BackgroundDefaultLoader {
    public final Context a;

    public BackgroundDefaultLoader(Context context) {
        this.a = context.getApplicationContext();
    }
}
