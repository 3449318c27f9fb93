package app.tasks;

/**
 * Listener called when a task completes, whether it succeeded or failed.
 *
 * @param <ResultT> the type of the task result.
 */
public interface OnCompleteListener<ResultT> {
  void onComplete(Task<ResultT> task);
}
