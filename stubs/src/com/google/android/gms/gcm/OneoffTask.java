// Stand-in for com.google.android.gms.gcm.OneoffTask (play-services-gcm is not served on Maven Central):
// a task to run once inside an execution window given in seconds from now.
package com.google.android.gms.gcm;

import android.os.Bundle;

public class OneoffTask extends Task {
    private final long windowStart;
    private final long windowEnd;

    private OneoffTask(Builder builder) {
        super(builder);
        if (builder.windowStart < 0 || builder.windowEnd < builder.windowStart) {
            throw new IllegalArgumentException("Must specify a valid execution window: [" + builder.windowStart + ", " + builder.windowEnd + "]");
        }
        this.windowStart = builder.windowStart;
        this.windowEnd = builder.windowEnd;
    }

    public long getWindowStart() { return windowStart; }
    public long getWindowEnd() { return windowEnd; }

    @Override public String toString() {
        return super.toString() + " windowStart=" + windowStart + " windowEnd=" + windowEnd;
    }

    public static class Builder extends Task.Builder {
        private long windowStart = -1;
        private long windowEnd = -1;

        public Builder() {
            this.persisted = false;
        }

        public Builder setExecutionWindow(long windowStartDelaySeconds, long windowEndDelaySeconds) {
            this.windowStart = windowStartDelaySeconds;
            this.windowEnd = windowEndDelaySeconds;
            return this;
        }

        @Override public Builder setService(Class<? extends GcmTaskService> gcmTaskService) {
            this.serviceName = gcmTaskService.getName();
            return this;
        }

        @Override public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        @Override public Builder setUpdateCurrent(boolean updateCurrent) {
            this.updateCurrent = updateCurrent;
            return this;
        }

        @Override public Builder setPersisted(boolean isPersisted) {
            this.persisted = isPersisted;
            return this;
        }

        @Override public Builder setRequiredNetwork(int requiredNetworkState) {
            this.requiredNetworkState = requiredNetworkState;
            return this;
        }

        @Override public Builder setRequiresCharging(boolean requiresCharging) {
            this.requiresCharging = requiresCharging;
            return this;
        }

        @Override public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        @Override public OneoffTask build() {
            return new OneoffTask(this);
        }
    }
}
