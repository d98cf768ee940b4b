/*
 * Sends a once-per-second callback to a listener while resumed. resume and pause both go through
 * setState, which starts a new Timer on entering RESUME and cancels the timer on entering any
 * other state. Calling setState with the current state does nothing, so a second timer is not
 * started.
 */
package com.ixridor.adformtrackingsdk.controller;

import java.util.Timer;
import java.util.TimerTask;

public class EventRepeatController {

    Timer timer;
    RepeatListener listener;
    WorldState state = WorldState.UNDEFINED;

    public void resume() {
        setState(WorldState.RESUME);
    }

    public void pause() {
        setState(WorldState.PAUSE);
    }

    void setState(WorldState state) {
        if (this.state != state) {
            this.state = state;
            if (state == WorldState.RESUME) {
                startTimer();
            } else {
                stopTimer();
            }
        }
    }


    public void setListener(RepeatListener listener) {
        this.listener = listener;
    }

    protected void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    void startTimer() {
        timer = new Timer();
        // The first tick fires at once, with a delay of 0, and then every 1000 ms on the timer's
        // own thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (timer != null && listener != null) {
                    listener.onTick();
                }
            }
        }, 0, 1000);
    }

    public interface RepeatListener {
        void onTick();
    }

    enum WorldState {
        UNDEFINED,
        RESUME,
        PAUSE
    }
}
