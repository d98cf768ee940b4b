package app.media;

import androidx.media3.common.Timeline;

/** A player's timeline as seen by the playback-info handler; wraps a media3 Timeline. */
public class MediaTimeline {
    public final Timeline timeline;

    public MediaTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    public boolean isEmpty() {
        return timeline.isEmpty();
    }

    /** Fills period with the period of the given uid and returns it. */
    public Period getPeriod(Object periodUid, Period period) {
        Timeline.Period source = timeline.getPeriodByUid(periodUid, new Timeline.Period());
        period.windowOffset = source.getPositionInWindowMs();
        return period;
    }

    /** A period of the timeline; windowOffset is its start within its window, in ms. */
    public static class Period {
        public long windowOffset;
    }
}
