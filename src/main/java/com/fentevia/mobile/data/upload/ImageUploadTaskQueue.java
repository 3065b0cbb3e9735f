/*
 * Task queue for image uploads, stored in a file named image_upload_task_queue in the app's files
 * directory, with tasks converted through Gson. create falls back in two steps. If opening the
 * file fails, it deletes the file and tries again. If that also fails, it uses an in-memory queue.
 * Each add also starts ImageUploadTaskService as a foreground service.
 */
package com.fentevia.mobile.data.upload;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.fentevia.mobile.data.GsonObjectQueueConverter;
import com.fentevia.mobile.service.ImageUploadTaskService;
import com.google.gson.Gson;
import com.squareup.tape.FileObjectQueue;
import com.squareup.tape.InMemoryObjectQueue;
import com.squareup.tape.ObjectQueue;
import com.squareup.tape.TaskQueue;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

public class ImageUploadTaskQueue extends TaskQueue<ImageUploadTask> {
  public final Context context;

  public ImageUploadTaskQueue(ObjectQueue<ImageUploadTask> objectQueue, Context context) {
    super(objectQueue);
    this.context = context;
  }

  public static ImageUploadTaskQueue create(Context context, Gson gson) {
    final GsonObjectQueueConverter<ImageUploadTask> converter =
        new GsonObjectQueueConverter<>(gson);

    final String file = "image_upload_task_queue";
    ObjectQueue<ImageUploadTask> queue;
    File qfile = new File(context.getFilesDir(), file);
    try {
      queue = new FileObjectQueue<>(qfile, converter);
    } catch (IOException ioException) {
      Timber.e(ioException, "Unable to create file queue. Deleting queue file");
      // Deleting the file drops every task it held, so the retry opens an empty file queue.
      qfile.delete();
      // try again
      try {
        queue = new FileObjectQueue<>(qfile, converter);
      } catch (IOException e) {
        RuntimeException e2 = new RuntimeException("Unable to create file queue. ", ioException);
        Timber.e(e2, "Error while Creating File Object queue");
        // Tasks in this fallback queue are not written to disk, so they are lost when the process
        // ends.
        queue = new InMemoryObjectQueue<>();
      }
    }
    return new ImageUploadTaskQueue(queue, context);
  }

  @Override public final void add(ImageUploadTask newTask) {
    super.add(newTask);
    // The service is started after super.add, so the new task is already queued when the service
    // starts.
    ContextCompat.startForegroundService(context, new Intent(context, ImageUploadTaskService.class));
  }
}
