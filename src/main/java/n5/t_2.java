package n5;

/** Crash-reporting core; g is its controller. */
public class t_2 {
    public p_2 g;
}
