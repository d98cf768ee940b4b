package app.playback;

import app.media.MediaTimeline;

/** A snapshot of the player: timeline, playing period and positions (ms). */
public class PlaybackState {
    public final MediaTimeline timeline;
    public final MediaPeriodId periodId;
    public final long position;
    public final long contentPosition;

    public PlaybackState(MediaTimeline timeline, MediaPeriodId periodId, long position, long contentPosition) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.position = position;
        this.contentPosition = contentPosition;
    }
}
