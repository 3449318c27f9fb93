/*
 * Scheduled by FailureTaskListener on its executor, this runnable hands a failed task's stored
 * exception to the parent's failure callback.
 */
package app.tasks;

public final class FailureNotifyRunnable implements Runnable {
  public final FailureTaskListener parent;
  public final Task task;

  public FailureNotifyRunnable(FailureTaskListener parent, Task task) {
    this.parent = parent;
    this.task = task;
  }

  @Override
  public final void run() {
    // The callback runs while holding the parent's lock; the task's lock is taken inside only to
    // read the exception.
    synchronized (parent.lock) {
      OnFailureListener onFailureListener = parent.listener;
      if (onFailureListener != null) {
        Exception exception;
        synchronized (task.lock) {
          exception = task.exception;
        }
        onFailureListener.onFailure(exception);
      }
    }
  }
}
