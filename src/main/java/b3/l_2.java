package b3;

/** Result handed with a success callback (SwitchRunnable kind 18); not read there. */
public class l_2 {
}
