package sessions;

/** One app session event as sent to the sessions backend. */
public class SessionRecord {
}
