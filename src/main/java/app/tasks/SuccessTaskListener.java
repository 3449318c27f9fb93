/*
 * A completion hook that reacts only to successful tasks, and passes the success callback to its
 * executor as a SuccessNotifyRunnable, so the callback runs on the executor's thread.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class SuccessTaskListener<ResultT> implements OnCompleteListener<ResultT> {
  public final Object lock;
  public final OnSuccessListener<? super ResultT> listener;
  public final Executor executor;

  public SuccessTaskListener(Executor executor, OnSuccessListener<? super ResultT> listener) {
    this.lock = new Object();
    this.executor = executor;
    this.listener = listener;
  }

  @Override
  public final void onComplete(Task<ResultT> task) {
    if (task.isSuccessful()) {
      synchronized (lock) {
        if (listener == null) {
          return;
        }
      }
      executor.execute(new SuccessNotifyRunnable(this, task));
    }
  }
}
