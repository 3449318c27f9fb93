/*
 * Posts each runnable to a handler bound to the main looper, so commands run later, in order, on
 * the main thread.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
  public final Handler handler;

  public MainThreadExecutor() {
    this.handler = new Handler(Looper.getMainLooper());
  }

  @Override
  public final void execute(Runnable command) {
    this.handler.post(command);
  }
}
