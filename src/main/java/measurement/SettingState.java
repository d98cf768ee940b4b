package measurement;

/** State of a measurement consent setting. */
public enum SettingState {
    UNINITIALIZED,
    POLICY,
    DENIED,
    GRANTED
}
