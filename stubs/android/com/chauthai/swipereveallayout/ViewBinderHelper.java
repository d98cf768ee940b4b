// Stand-in for SwipeRevealLayout's ViewBinderHelper (the library is not served by the registry this
// build reaches): keeps each item's open/closed state by its id, so that a recycled layout shows the
// state of the item it is bound to.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.Map;

public class ViewBinderHelper {
    static final class State {
        boolean opened;
    }

    private final Map<String, State> states = new HashMap<>();

    public void bind(SwipeRevealLayout layout, String id) {
        State state = states.get(id);
        if (state == null) {
            state = new State();
            states.put(id, state);
        }
        layout.state = state;
        layout.setOpened(state.opened, false);
    }
}
