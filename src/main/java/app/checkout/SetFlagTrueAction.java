/*
 * Both kinds call fetchMessages(true) on the InboxManager, so kind has no effect on the result;
 * the action only defers that call until it is invoked.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Calls presenter.fetchMessages(true)
public final class SetFlagTrueAction implements Function0<Unit> {
    /**
     * Both branches make the same call, so any value behaves alike.
     */
    public final int kind;
    public final InboxManager presenter;

    public SetFlagTrueAction(InboxManager inboxManager, int kind) {
        this.kind = kind;
        this.presenter = inboxManager;
    }

    @Override
    public final Unit invoke() {
        InboxManager inboxManager = presenter;
        switch (kind) {
            case 0:
                inboxManager.fetchMessages(true);
                return Unit.INSTANCE;
            default:
                inboxManager.fetchMessages(true);
                return Unit.INSTANCE;
        }
    }
}
