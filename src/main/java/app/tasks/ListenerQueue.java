package app.tasks;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Holds a task's completion listeners until it completes. flush hands each waiting listener the
 * task once and removes it, so a listener is never called twice.
 */
public final class ListenerQueue {
  public final Object lock = new Object();

  public final Queue<OnCompleteListener> queue = new ArrayDeque<>();

  public final void add(OnCompleteListener listener) {
    synchronized (lock) {
      queue.add(listener);
    }
  }

  public final void flush(Task task) {
    while (true) {
      OnCompleteListener listener;
      // The lock is released before each callback, so a listener may add another.
      synchronized (lock) {
        listener = queue.poll();
      }
      if (listener == null) {
        return;
      }
      listener.onComplete(task);
    }
  }
}
