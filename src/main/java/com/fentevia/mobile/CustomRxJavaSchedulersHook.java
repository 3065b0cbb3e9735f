package com.fentevia.mobile;

import rx.Scheduler;
import rx.plugins.RxJavaSchedulersHook;

/**
 * Supplies RxJava schedulers whose threads are named, low-priority daemon threads.
 */
public final class CustomRxJavaSchedulersHook extends RxJavaSchedulersHook {

  // Computation scheduler.
  @Override
  public Scheduler getComputationScheduler() {
    // Each scheduler gets its own factory, so numbering restarts at 1 per prefix, e.g.
    // RxIoScheduler-1, RxIoScheduler-2.
    return createComputationScheduler(new CustomRxJavaSchedulersHook$RxThreadFactory("RxComputationScheduler-"));
  }

  // IO scheduler.
  @Override
  public Scheduler getIOScheduler() {
    return createIoScheduler(new CustomRxJavaSchedulersHook$RxThreadFactory("RxIoScheduler-"));
  }

  // New-thread scheduler.
  @Override
  public Scheduler getNewThreadScheduler() {
    return createNewThreadScheduler(new CustomRxJavaSchedulersHook$RxThreadFactory("RxNewThreadScheduler-"));
  }
}
