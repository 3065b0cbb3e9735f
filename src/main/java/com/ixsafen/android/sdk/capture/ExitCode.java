package com.ixsafen.android.sdk.capture;

/**
 * Why the user left the SDK flow before completing it.
 */
public enum ExitCode {
    USER_LEFT_ACTIVITY,
    CAMERA_PERMISSION_DENIED
}
