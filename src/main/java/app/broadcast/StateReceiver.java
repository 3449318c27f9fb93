package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The receiver that a StateBroadcaster registers; each broadcast goes to that broadcaster.
 */
public final class StateReceiver extends BroadcastReceiver {
  public final StateBroadcaster broadcaster;

  public StateReceiver(StateBroadcaster broadcaster) {
    this.broadcaster = broadcaster;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    broadcaster.onReceive(context, intent);
  }
}
