/*
 * Runs the closures registered for an event. fireEvent scans the shared list held by
 * MasterpassEventProvider and invokes every EventData entry whose event matches. When nothing
 * matches, it logs a not-registered error through Loggable instead.
 */
package com.mirovia.turkiye.mp;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.JvmClassMappingKt;

import app.integration.Result;

import com.mirovia.turkiye.enums.MPError;

import java.util.ArrayList;

public final class EventDispatcher {

    public static void fireEvent(Events event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Payload type check; both sides are the String class.
        if (JvmClassMappingKt.getKotlinClass("testString".getClass()).equals(JvmClassMappingKt.getKotlinClass("testString".getClass()))) {
            // This list is provider state shared by every caller of fireEvent, not a per-call
            // copy.
            ArrayList<EventData> registeredEvents = MasterpassEventProvider.Companion.getRegisteredEvents$Masterpass_release();
            // Matches are gathered into a separate list before any closure runs, so callbacks
            // never execute while the provider's list is being scanned.
            ArrayList<EventData> matches = new ArrayList<>();
            for (EventData next : registeredEvents) {
                // Identity comparison is exact for enum constants, so each Events value selects
                // only its own entries.
                if (next.getEvent() == event) {
                    matches.add(next);
                }
            }
            if (!matches.isEmpty()) {
                for (EventData match : matches) {
                    match.getClosure().invoke();
                }
                // Returning here keeps successfully handled events out of the log.
                return;
            }
            // Reached when no entry matches, which includes an empty registry; no closure runs and
            // the event is logged as not registered.
            Loggable.INSTANCE.pushLog(Result.concat(MPError.FireEventNotRegistered, ""));
            return;
        }
        Loggable.INSTANCE.pushLog(Result.concat(MPError.FireEventTypeMismatch, ""));
    }
}
