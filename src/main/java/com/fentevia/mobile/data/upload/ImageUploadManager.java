/*
 * Creates the file-backed image upload task queue lazily, once per manager, and reads its head
 * task. When the queue's stored JSON can no longer be parsed, peekTask empties the queue and
 * returns null.
 */
package com.fentevia.mobile.data.upload;

import android.content.Context;

import com.fentevia.mobile.BugReporter;
import com.fentevia.mobile.CsApp;
import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.squareup.tape.TaskQueue;

import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class ImageUploadManager {

  public final Context context;
  public final Gson gson;
  /**
   * The field is volatile so that the double-checked locking in getTaskQueue hands other threads a
   * fully built queue.
   */
  public volatile ImageUploadTaskQueue taskQueue;

  public ImageUploadManager(CsApp context, Gson gson) {
    this.context = context;
    this.gson = gson;
  }

  public final ImageUploadTaskQueue getTaskQueue() {
    if (taskQueue == null) {
      synchronized (this) {
        // The second check inside the lock makes two threads that both passed the first check
        // create the queue only once.
        if (taskQueue == null) {
          taskQueue = ImageUploadTaskQueue.create(context, gson);
        }
      }
    }
    return taskQueue;
  }

  public final ImageUploadTask peekTask() {
    final TaskQueue<ImageUploadTask> taskQueue = getTaskQueue();
    try {
      return taskQueue.peek();
    } catch (RuntimeException runtimeException) {
      // clear the task queue on data error
      if (BugReporter.hasCause(MalformedJsonException.class, runtimeException)) {
        Timber.e(runtimeException, "Captured malformed json, clearing the queue");
        while (taskQueue.size() > 0) {
          taskQueue.remove();
        }
        return null;
      }
      throw runtimeException;
    }
  }
}
