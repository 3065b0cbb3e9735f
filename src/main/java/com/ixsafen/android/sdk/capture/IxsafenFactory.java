package com.ixsafen.android.sdk.capture;

import android.content.Context;

/**
 * Gives the host app its {@link Ixsafen} client.
 */
public final class IxsafenFactory {

    private IxsafenFactory() {
    }

    /** The client needs no state from the context; it starts the flow from the caller's activity. */
    public static IxsafenFactory create(Context context) {
        return new IxsafenFactory();
    }

    public Ixsafen getClient() {
        return new IxsafenImpl();
    }
}
