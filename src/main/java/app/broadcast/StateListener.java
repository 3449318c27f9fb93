package app.broadcast;

/**
 * Receives each state that a StateBroadcaster passes on.
 */
public interface StateListener<StateT> {
  void onStateUpdate(StateT state);
}
