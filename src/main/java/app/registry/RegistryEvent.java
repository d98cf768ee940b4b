package app.registry;

/** An event handed to every listener of a {@link ListenerRegistry}. */
public class RegistryEvent {
}
