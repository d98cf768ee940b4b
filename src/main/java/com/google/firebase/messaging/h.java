package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A messaging service step that handles one intent and then completes the caller's task. */
public abstract class h {
    public abstract void b(Intent intent);

    public static void a(h service, Intent intent, TaskCompletionSource<Void> done) {
        try {
            service.b(intent);
        } finally {
            done.trySetResult(null);
        }
    }
}
