package app.playback;

import app.media.MediaTimeline;

import java.util.ArrayList;
import java.util.List;

/** Player-side state the playback-info handler updates; x0 publishes a new state to listeners. */
public abstract class PlayerHost {
    /** A playlist entry and its current timeline. */
    public static class Entry {
        public MediaTimeline b;
    }

    public int H;
    public int I;
    public boolean J;
    public PlaybackState i0;
    public int j0;
    public long k0;
    public final List<Entry> o = new ArrayList<>();
    public final MediaTimeline.Period n = new MediaTimeline.Period();

    public abstract void x0(PlaybackState state, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionMs, int seekIndex, boolean repeatCurrent);
}
