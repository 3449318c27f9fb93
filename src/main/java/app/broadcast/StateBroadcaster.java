package app.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.core.IntentDispatcher;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps a broadcast receiver registered while it is sticky or has listeners,
 * and passes state updates on to those listeners.
 */
public abstract class StateBroadcaster<StateT> {
  public final IntentDispatcher dispatcher;

  public final Context context;

  public final IntentFilter filter;

  public final Set<StateListener<StateT>> listeners = new HashSet<>();

  public StateReceiver receiver = null;

  public volatile boolean sticky = false;

  public StateBroadcaster(IntentDispatcher dispatcher, IntentFilter filter, Context context) {
    this.dispatcher = dispatcher;
    this.filter = filter;
    // Keeps the application context, so the registered receiver does not hold on to a
    // shorter-lived one; falls back to the given context when that is null.
    Context applicationContext = context.getApplicationContext();
    this.context = applicationContext != null ? applicationContext : context;
  }

  public abstract void onReceive(Context context, Intent intent);

  // Registers the receiver while it is needed and unregisters it once it is not.
  public final void updateRegistration() {
    // The null check registers at most one receiver however often this is called.
    if ((sticky || !listeners.isEmpty()) && receiver == null) {
      receiver = new StateReceiver(this);
      context.registerReceiver(receiver, filter);
    }
    // Resetting receiver to null lets a later call register again.
    if (!sticky && listeners.isEmpty() && receiver != null) {
      context.unregisterReceiver(receiver);
      receiver = null;
    }
  }

  /**
   * Notifies a copy, so a listener may add or remove listeners from its callback without a
   * ConcurrentModificationException.
   */
  public final synchronized void notifyListeners(StateT state) {
    // Iterate over a snapshot of the listeners.
    for (StateListener<StateT> listener : new HashSet<>(listeners)) {
      listener.onStateUpdate(state);
    }
  }
}
