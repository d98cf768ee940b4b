/*
 * Carries one load's event info, load data, I/O error and canceled flag, and on run passes them,
 * preceded by the holder's a and b, to the target's c.
 */
package app.callback2;

import java.io.IOException;

public final class LoadErrorRunnable implements Runnable {

    public final androidx.media3.exoplayer.source.i_2.a_2 holder;
    /**
     * Declared as Object, yet the constructor accepts only an i_2, so the cast in run holds for
     * objects built here.
     */
    public final Object target;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;
    public final IOException error;
    public final boolean canceled;

    public LoadErrorRunnable(androidx.media3.exoplayer.source.i_2.a_2 holder, androidx.media3.exoplayer.source.i_2 target, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean canceled) {
        this.holder = holder;
        this.target = target;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.canceled = canceled;
    }


    @Override
    public final void run() {
        ((androidx.media3.exoplayer.source.i_2) this.target).c(this.holder.a, this.holder.b, this.loadEventInfo, this.mediaLoadData, this.error, this.canceled);
    }

}
