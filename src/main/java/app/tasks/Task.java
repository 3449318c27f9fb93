/*
 * A single-assignment result holder: setResult or setException completes it once, and completing
 * again throws IllegalStateException. The completed flag, result and exception are read and
 * written under lock, while listeners wait in a ListenerQueue that is flushed after completion and
 * again whenever a listener is added later.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class Task<ResultT> {

  public final Object lock = new Object();

  public final ListenerQueue listeners = new ListenerQueue();

  public boolean completed;

  public Object result;

  public Exception exception;

  public Task() {
  }

  public final void setResult(Object object) {
    synchronized (lock) {
      if (completed) {
        throw new IllegalStateException("Task is already complete");
      }
      completed = true;
      result = object;
    }
    // The flush runs after the lock is released, so listener code does not run while holding the
    // task's lock.
    listeners.flush(this);
  }

  public final void setException(Exception exception) {
    synchronized (lock) {
      if (completed) {
        throw new IllegalStateException("Task is already complete");
      }

      completed = true;
      this.exception = exception;
    }

    listeners.flush(this);
  }

  /**
   * Returns the result of the task.
   *
   * <p>Throws if the task is not complete yet, and wraps the task's exception if it failed.</p>
   *
   * @return the result of the task, which may be null.
   */
  public final Object getResult() {
    synchronized (lock) {
      if (!completed) {
        throw new IllegalStateException("Task is not yet complete");
      }

      if (exception != null) {
        throw new TaskExecutionException(exception);
      }

      return result;
    }
  }

  public final boolean isSuccessful() {
    synchronized (lock) {
      // Success means completed with no stored exception, so a task finished through
      // setException(null) also reports success.
      return completed && exception == null;
    }
  }

  public final Task addOnSuccessListener(Executor executor, OnSuccessListener listener) {
    listeners.add(new SuccessTaskListener(executor, listener));

    // If the task already finished, the queue is flushed at once, so a listener added late still
    // sees the outcome.
    dispatchIfCompleted();
    return this;
  }

  public final void dispatchIfCompleted() {
    synchronized (lock) {
      if (!completed) {
        return;
      }
    }

    listeners.flush(this);
  }
}
