package app.tasks;

/**
 * Listener called when a task fails with an exception.
 */
public interface OnFailureListener {
  void onFailure(Exception exception);
}
