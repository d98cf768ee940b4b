/*
 * Keeps every registered event closure in one static list for the whole process, in registration
 * order, reached only through the Companion.
 */
package com.mirovia.turkiye.mp;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Keeps the closures registered for SDK events (see EventDispatcher).
 */
public final class MasterpassEventProvider {
    public static final Companion Companion = new Companion();
    private static final ArrayList<EventData> registeredEvents = new ArrayList<>();

    private MasterpassEventProvider() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void registerEvent(Events event, Function0<Unit> closure) {
            // Nothing is replaced or deduplicated: registering the same event twice stores two
            // entries.
            registeredEvents.add(new EventData(event, closure));
        }

        public ArrayList<EventData> getRegisteredEvents$Masterpass_release() {
            return registeredEvents;
        }
    }
}
