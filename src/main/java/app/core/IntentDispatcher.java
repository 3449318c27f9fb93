package app.core;

/**
 * Handed to a StateBroadcaster, which keeps it.
 */
public interface IntentDispatcher {
}
