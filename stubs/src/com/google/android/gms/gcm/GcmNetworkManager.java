// Stand-in for com.google.android.gms.gcm.GcmNetworkManager (play-services-gcm is not served on Maven Central).
// There is no Play services scheduler here: schedule() keeps the task as pending (a task with the same
// tag and service replaces the older one only when setUpdateCurrent(true) was given, as the real one does),
// cancelTask/cancelAllTasks drop them. The scheduler starts nothing by itself; a pending task is run by
// starting its GcmTaskService with ACTION_TASK_READY and the task's tag (see GcmTaskService).
package com.google.android.gms.gcm;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GcmNetworkManager {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_RESCHEDULE = 1;
    public static final int RESULT_FAILURE = 2;

    private static GcmNetworkManager instance;

    private final Context context;
    private final List<Task> pending = new ArrayList<>();

    private GcmNetworkManager(Context context) {
        this.context = context;
    }

    public static synchronized GcmNetworkManager getInstance(Context context) {
        if (instance == null) {
            instance = new GcmNetworkManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public synchronized void schedule(Task task) {
        for (Iterator<Task> it = pending.iterator(); it.hasNext(); ) {
            Task old = it.next();
            if (old.getTag().equals(task.getTag()) && old.getServiceName().equals(task.getServiceName())) {
                if (!task.isUpdateCurrent()) return;
                it.remove();
            }
        }
        pending.add(task);
    }

    public synchronized void cancelTask(String tag, Class<? extends GcmTaskService> gcmTaskService) {
        for (Iterator<Task> it = pending.iterator(); it.hasNext(); ) {
            Task task = it.next();
            if (task.getTag().equals(tag) && task.getServiceName().equals(gcmTaskService.getName())) it.remove();
        }
    }

    public synchronized void cancelAllTasks(Class<? extends GcmTaskService> gcmTaskService) {
        for (Iterator<Task> it = pending.iterator(); it.hasNext(); ) {
            if (it.next().getServiceName().equals(gcmTaskService.getName())) it.remove();
        }
    }

    /** Stand-in only: the tasks scheduled and not yet cancelled or run, oldest first. */
    public synchronized List<Task> getPendingTasks() {
        return new ArrayList<>(pending);
    }

    synchronized void taskFinished(String tag, String serviceName, int result) {
        if (result == RESULT_RESCHEDULE) return;
        for (Iterator<Task> it = pending.iterator(); it.hasNext(); ) {
            Task task = it.next();
            if (task.getTag().equals(tag) && task.getServiceName().equals(serviceName)) it.remove();
        }
    }
}
