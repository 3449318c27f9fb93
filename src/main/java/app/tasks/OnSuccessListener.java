package app.tasks;

/**
 * Listener called when a successful completion occurs with a given task.
 *
 * @param <ResultT> the type of the task result.
 */
public interface OnSuccessListener<ResultT> {

  /**
   * Called if the task completed successfully.
   *
   * The thread that this is called on depends on the executor that OnSuccessListener is registered with.
   *
   *
   * @param result the result of the task.
   */
  void onSuccess(ResultT result);
}
