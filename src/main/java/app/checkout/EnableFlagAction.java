package app.checkout;

import app.core.BaseApplication;
import app.repository.PreferencesStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Marks the SearchFragment2 flag as enabled and stores it in the preferences
public final class EnableFlagAction implements Function0 {
    public final int kind;
    public final SearchFragment2 owner;

    public EnableFlagAction(SearchFragment2 searchFragment2, int i) {
        this.kind = i;
        this.owner = searchFragment2;
    }

    @Override
    public final Object invoke() {
        SearchFragment2 outer = owner;
        // Both kinds are identical. The in-memory flag is set before the preference is written, so
        // it stays set even if the store call throws.
        switch (kind) {
            case 0:
                outer.getClass();
                outer.enabled = true;
                BaseApplication application = BaseApplication.instance;
                // The flag is stored under the fragment's prefKey through the application context.
                PreferencesStore.Provider.getInstance(BaseApplication.ContextHolder2.getContext()).putBoolean(outer.prefKey, true);
                return Unit.INSTANCE;
            default:
                outer.getClass();
                outer.enabled = true;
                BaseApplication application2 = BaseApplication.instance;
                PreferencesStore.Provider.getInstance(BaseApplication.ContextHolder2.getContext()).putBoolean(outer.prefKey, true);
                return Unit.INSTANCE;
        }
    }
}
