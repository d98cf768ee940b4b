package b3;

public final class k_2 {
    /** Action run by SwitchRunnable kind 17. */
    public interface a_2 {
        void a();
    }
}
