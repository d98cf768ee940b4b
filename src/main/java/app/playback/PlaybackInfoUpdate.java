package app.playback;

/** A playback-state change sent to the player: b the new state, c acknowledged operations, d/e a discontinuity and its reason. */
public class PlaybackInfoUpdate {
    public PlaybackState b;
    public int c;
    public boolean d;
    public int e;

    public PlaybackInfoUpdate(PlaybackState state) {
        this.b = state;
    }
}
