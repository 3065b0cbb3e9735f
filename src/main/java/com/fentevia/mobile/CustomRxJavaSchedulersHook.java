package com.fentevia.mobile;

import rx.Scheduler;
import rx.plugins.RxJavaSchedulersHook;

/**
 * Supplies RxJava schedulers whose threads are named, low-priority daemon threads.
 */
public final class CustomRxJavaSchedulersHook extends RxJavaSchedulersHook {

  // Computation scheduler.
  @Override
  public Scheduler a() {
    // Each scheduler gets its own factory, so numbering restarts at 1 per prefix, e.g.
    // RxIoScheduler-1, RxIoScheduler-2.
    return a(new CustomRxJavaSchedulersHook$RxThreadFactory("RxComputationScheduler-"));
  }

  // IO scheduler.
  @Override
  public Scheduler b() {
    return b(new CustomRxJavaSchedulersHook$RxThreadFactory("RxIoScheduler-"));
  }

  // New-thread scheduler.
  @Override
  public Scheduler c() {
    return c(new CustomRxJavaSchedulersHook$RxThreadFactory("RxNewThreadScheduler-"));
  }
}
