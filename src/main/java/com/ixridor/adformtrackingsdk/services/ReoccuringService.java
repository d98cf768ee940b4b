/*
 * Base for services that run delayed tasks on one lazily created Handler and can notify observers
 * through Observable. start and stop flip the status and call the subclass hooks onStart and
 * onStop. scheduleTask posts a task only while running, and stop removes every pending callback.
 */
package com.ixridor.adformtrackingsdk.services;

import android.os.Handler;

import java.util.Observable;

import unnamed.ReferrerHelper;

/**
 * Schedules tasks on a handler while the service is running.
 */
public abstract class ReoccuringService extends Observable {

    private transient Handler handler = new Handler();
    protected Status status = Status.STOPPED;
    protected int taskCount;

    public void scheduleTask(Runnable runnable, long delay) {

        ReferrerHelper.log("scheduleTask");

        if (runnable != null) {
            ReferrerHelper.log("#" + taskCount + " scheduleTask: "  + runnable + " in " + delay + "millis");
            // taskCount counts each non-null request, including ones not posted because the
            // service is stopped.
            taskCount++;
            if (status == Status.RUNNING)
                getHandler().postDelayed(runnable, delay);
        }
    }

    public void start() {
        if (status == Status.RUNNING) {
            ReferrerHelper.log("Service already running");
        } else {
            // Reset before onStart so tasks scheduled from the hook are numbered from zero.
            taskCount = 0;
            status = Status.RUNNING;
            onStart();
        }
    }

    public void stop() {

        if (status == Status.STOPPED) {
            ReferrerHelper.log("Service already stopped ");
        } else {
            status = Status.STOPPED;
            cancelTasks();
            onStop();
        }
    }

    protected void cancelTasks() {
        // A null token removes every pending callback and message on this handler, not just the
        // ones posted by scheduleTask.
        getHandler().removeCallbacksAndMessages(null);
    }

    public abstract void onStart();
    public abstract void onStop();

    public Handler getHandler() {
        // The field is transient, so after Java deserialization it is null and is recreated here.
        if (handler == null) {
            handler = new Handler();
        }
        return handler;
    }

    public enum Status {
        STOPPED(0), RUNNING(1);

        private int value;

        Status(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Any value other than 1 maps to STOPPED, so parseType(7) returns STOPPED.
         */
        public static Status parseType(int active) {
            switch (active) {
                case 0:
                    return STOPPED;
                case 1:
                    return RUNNING;
                default:
                    return STOPPED;
            }
        }
    }
}
