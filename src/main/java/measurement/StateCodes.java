package measurement;

/** One-character codes of setting states: '+' granted, '0' denied, 'p' policy, anything else unset. */
public final class StateCodes {
    private StateCodes() {
    }

    public static SettingState fromCode(char code) {
        switch (code) {
            case '+':
                return SettingState.GRANTED;
            case '0':
                return SettingState.DENIED;
            case 'p':
                return SettingState.POLICY;
            default:
                return SettingState.UNINITIALIZED;
        }
    }
}
