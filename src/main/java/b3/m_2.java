package b3;

public final class m_2 {
    /** Success callback run by SwitchRunnable kind 18. */
    public interface b_2 {
        void onSuccess();
    }
}
