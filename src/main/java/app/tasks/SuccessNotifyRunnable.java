/*
 * Scheduled by SuccessTaskListener on its executor, this runnable passes a successful task's
 * result to the parent's success callback.
 */
package app.tasks;

public final class SuccessNotifyRunnable implements Runnable {
  public final SuccessTaskListener parent;
  public final Task task;

  public SuccessNotifyRunnable(SuccessTaskListener successTaskListener, Task task) {
    this.parent = successTaskListener;
    this.task = task;
  }

  @Override
  public final void run() {
    synchronized (parent.lock) {
      OnSuccessListener<? super Object> onSuccessListener = parent.listener;
      if (onSuccessListener != null) {
        // getResult throws if the task is incomplete or failed, so this relies on being scheduled
        // only after isSuccessful returned true.
        onSuccessListener.onSuccess(task.getResult());
      }
    }
  }
}
