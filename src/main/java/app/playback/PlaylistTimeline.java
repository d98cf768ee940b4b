package app.playback;

import androidx.media3.common.Timeline;

import app.media.MediaTimeline;

/** A timeline made of the child timelines of a playlist, one per entry. */
public class PlaylistTimeline extends MediaTimeline {
    public final MediaTimeline[] timelines;

    public PlaylistTimeline(Timeline timeline, MediaTimeline[] timelines) {
        super(timeline);
        this.timelines = timelines;
    }
}
