// Stand-in for Fabric's Kit (not served by any registry here): a component handed to Fabric.with.
package io.fabric.sdk.android;

public abstract class Kit {

    /** Name the kit is recorded under. */
    public abstract String getIdentifier();
}
