/*
 * A completion hook that reacts only to tasks that did not succeed, and passes the failure
 * callback to its executor as a FailureNotifyRunnable.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class FailureTaskListener<ResultT> implements OnCompleteListener<ResultT> {
  public final Executor executor;
  public final Object lock;
  public final OnFailureListener listener;

  public FailureTaskListener(Executor executor, OnFailureListener listener) {
    this.lock = new Object();
    this.executor = executor;
    this.listener = listener;
  }

  @Override
  public final void onComplete(Task<ResultT> task) {
    if (!task.isSuccessful()) {
      synchronized (lock) {
        if (listener == null) {
          return;
        }
      }
      // The callback is scheduled, not called, so it runs on whatever thread the executor picks.
      executor.execute(new FailureNotifyRunnable(this, task));
    }
  }
}
