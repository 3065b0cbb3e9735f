// Stand-in for com.google.android.gms.gcm.Task (play-services-gcm is not served on Maven Central):
// the description of a job handed to GcmNetworkManager, with the members the app calls.
package com.google.android.gms.gcm;

import android.os.Bundle;

public abstract class Task {
    public static final int NETWORK_STATE_CONNECTED = 0;
    public static final int NETWORK_STATE_UNMETERED = 1;
    public static final int NETWORK_STATE_ANY = 2;

    private final String serviceName;
    private final String tag;
    private final boolean updateCurrent;
    private final boolean persisted;
    private final int requiredNetwork;
    private final boolean requiresCharging;
    private final Bundle extras;

    Task(Builder builder) {
        if (builder.serviceName == null) throw new IllegalArgumentException("Must provide an endpoint for this task by calling setService(ComponentName).");
        if (builder.tag == null) throw new IllegalArgumentException("Must provide a tag for this task.");
        this.serviceName = builder.serviceName;
        this.tag = builder.tag;
        this.updateCurrent = builder.updateCurrent;
        this.persisted = builder.persisted;
        this.requiredNetwork = builder.requiredNetworkState;
        this.requiresCharging = builder.requiresCharging;
        this.extras = builder.extras;
    }

    public String getServiceName() { return serviceName; }
    public String getTag() { return tag; }
    public boolean isUpdateCurrent() { return updateCurrent; }
    public boolean isPersisted() { return persisted; }
    public int getRequiredNetwork() { return requiredNetwork; }
    public boolean getRequiresCharging() { return requiresCharging; }
    public Bundle getExtras() { return extras; }

    public abstract static class Builder {
        protected String serviceName;
        protected String tag;
        protected boolean updateCurrent;
        protected boolean persisted;
        protected int requiredNetworkState = NETWORK_STATE_CONNECTED;
        protected boolean requiresCharging;
        protected Bundle extras;

        public abstract Builder setService(Class<? extends GcmTaskService> gcmTaskService);
        public abstract Builder setTag(String tag);
        public abstract Builder setUpdateCurrent(boolean updateCurrent);
        public abstract Builder setPersisted(boolean isPersisted);
        public abstract Builder setRequiredNetwork(int requiredNetworkState);
        public abstract Builder setRequiresCharging(boolean requiresCharging);
        public abstract Builder setExtras(Bundle extras);
        public abstract Task build();
    }
}
