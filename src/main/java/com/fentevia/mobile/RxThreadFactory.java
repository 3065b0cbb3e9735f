/*
 * Thread factory that makes daemon threads at lowest priority, named by the prefix plus a counter;
 * the factory is itself the AtomicLong, so prefix "rx-" yields "rx-1", then "rx-2".
 */
package com.fentevia.mobile;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class RxThreadFactory extends AtomicLong implements ThreadFactory {
  public final String namePrefix;

  public RxThreadFactory(String namePrefix) {
    this.namePrefix = namePrefix;
  }

  @Override public final Thread newThread(Runnable runnable) {
    Thread thread = new Thread(runnable, namePrefix + incrementAndGet());
    thread.setDaemon(true);
    thread.setPriority(Thread.MIN_PRIORITY);
    return thread;
  }
}
