/*
 * Holds four untyped values and a type; type 0 forwards a load event with a holder's a and b to a
 * listener's s, and any other type looks up a transport backend by name, hands the event it
 * produces to the scheduler's e, and reports the outcome to a callback.
 */
package app.callback2;

import java.util.logging.Logger;

public final class TransportRunnable implements Runnable {


    public final int type;
    /**
     * Each slot's role depends on type: owner is the holder for 0 and the scheduler otherwise.
     */
    public final Object owner,target, callback, extra;

    public TransportRunnable(Object owner, Object target, Object callback, Object extra,int type) {
        this.type = type;
        this.owner = owner;
        this.target = target;
        this.callback = callback;
        this.extra = extra;
    }

    @Override
    public final void run() {

        switch (type) {
            case 0:
                androidx.media3.exoplayer.source.i_2.a_2 holder = (androidx.media3.exoplayer.source.i_2.a_2)this.owner;
                androidx.media3.exoplayer.source.i_2 listener = (androidx.media3.exoplayer.source.i_2)this.target;
                LoadEventInfo loadEventInfo = (LoadEventInfo)callback;
                MediaLoadData mediaLoadData = (MediaLoadData)extra;
                listener.s(holder.a, holder.b, loadEventInfo, mediaLoadData);
                break;
            default:
                s3.j_2 transportContext = (s3.j_2) this.target;
                String backendName = transportContext.a;
                p3.j_2 scheduleCallback = (p3.j_2) this.callback;
                s3.h event = (s3.h) this.extra;
                x3.a_2 scheduler = (x3.a_2) this.owner;
                scheduler.getClass();
                Logger logger = x3.a_2.f;
                try {
                    t3.l_2 backend = scheduler.c.a(backendName);
                    // An unregistered name is not thrown; it is logged and reported to the
                    // callback as an IllegalArgumentException carrying the same text.
                    if (backend == null) {
                        String format = String.format("Transport backend '%s' is not registered", backendName);
                        logger.warning(format);
                        scheduleCallback.b(new IllegalArgumentException(format));
                    } else {
                        scheduler.e.i(new com.google.firebase.messaging.o_2(scheduler, transportContext, backend.b(event)));
                        // The callback's b receives null only after the work is handed to e, and
                        // an exception on the other paths.
                        scheduleCallback.b(null);
                    }
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    scheduleCallback.b(e);
                }
        }
    }

}
