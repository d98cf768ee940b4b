package app.playback;

import java.util.Objects;

/** Identifies a media period: a is the period uid; b() tells whether it is an ad. */
public class MediaPeriodId {
    public final Object a;
    private final int adGroupIndex;

    public MediaPeriodId(Object periodUid, int adGroupIndex) {
        this.a = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean b() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MediaPeriodId && Objects.equals(a, ((MediaPeriodId) o).a) && adGroupIndex == ((MediaPeriodId) o).adGroupIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, adGroupIndex);
    }
}
