package appevents;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/** Facebook app-events logging: its single background executor and the install-referrer hook. */
public final class FacebookLogger {
    public static final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);

    private FacebookLogger() {
    }

    /** Install-referrer lookup. */
    public static final class InstallReferrer {
        private InstallReferrer() {
        }

        /** Told the referrer URL once it is known. */
        public interface Callback {
            void onReceiveReferrerUrl(String referrerUrl);
        }
    }
}
