/*
 * Carries a load's event info and load data with a holder and target, and on run forwards them,
 * preceded by the holder's a and b, to one of two target methods chosen by type.
 */
package app.callback2;

public final class MediaSourceRunnable implements Runnable {
    /**
     * 0 selects g; every other value selects D.
     */
    public final int type;
    public final androidx.media3.exoplayer.source.i_2.a_2 holder;
    /**
     * Stored as Object but only set from an i_2 by the constructor, so the casts in run hold.
     */
    public final Object target;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;


    public MediaSourceRunnable(androidx.media3.exoplayer.source.i_2.a_2 holder, androidx.media3.exoplayer.source.i_2 target, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int type) {
        this.type = type;
        this.holder = holder;
        this.target = target;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ((androidx.media3.exoplayer.source.i_2) this.target).g(this.holder.a, this.holder.b, this.loadEventInfo, this.mediaLoadData);
                 break;
            default:
                ((androidx.media3.exoplayer.source.i_2) this.target).D(this.holder.a, this.holder.b, this.loadEventInfo, this.mediaLoadData);
        }
    }
}
