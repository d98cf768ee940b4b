package t1;

import java.util.concurrent.Executor;

/** Runs each listener directly on the calling thread. */
public final class c_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
