/*
 * Thread factory naming threads namePrefix plus a counter from the inherited AtomicLong, starting
 * at 1 (e.g. "RxIoScheduler-1"), and making them minimum-priority daemon threads.
 */
package com.fentevia.mobile;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class CustomRxJavaSchedulersHook$RxThreadFactory extends AtomicLong implements ThreadFactory {
  final String namePrefix;

  public CustomRxJavaSchedulersHook$RxThreadFactory(String namePrefix) {
    this.namePrefix = namePrefix;
  }

  @Override public Thread newThread(Runnable r) {
    Thread t = new Thread(r, namePrefix + incrementAndGet());
    t.setDaemon(true);
    t.setPriority(Thread.MIN_PRIORITY);
    return t;
  }
}
