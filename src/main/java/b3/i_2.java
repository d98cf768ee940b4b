package b3;

/** Deferred task posted by SwitchRunnable kind 16; g() runs its pending action once. */
public class i_2 {
    public Runnable pending;

    public static void g(i_2 task) {
        Runnable action = task.pending;
        task.pending = null;
        if (action != null) {
            action.run();
        }
    }
}
