// Stand-in for io.fabric.sdk.android.Kit (Fabric is not served on Maven Central; it was retired).
package io.fabric.sdk.android;

public abstract class Kit {
    public abstract String getIdentifier();
}
