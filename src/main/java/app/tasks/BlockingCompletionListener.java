package app.tasks;

import java.util.concurrent.CountDownLatch;

/**
 * Counts down its latch once a task succeeds or fails.
 */
public final class BlockingCompletionListener
    implements OnSuccessListener, OnFailureListener {
  /**
   * A count of one: the first success or failure releases every waiter, and later calls leave it
   * at zero.
   */
  public final CountDownLatch latch = new CountDownLatch(1);

  @Override
  public final void onSuccess(Object obj) {
    latch.countDown();
  }

  @Override
  public final void onFailure(Exception exception) {
    latch.countDown();
  }

  public BlockingCompletionListener(byte[] bArr) {
  }
}
