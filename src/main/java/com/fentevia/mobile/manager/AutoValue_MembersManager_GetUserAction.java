/*
 * A GetUserAction whose accessors return nothing; equality and hashing fall back to object
 * identity, and toString reports fixed text.
 */
package com.fentevia.mobile.manager;

final class AutoValue_MembersManager_GetUserAction extends MembersManager.GetUserAction {
    @Override
    public final void forceRefresh() {}

    @Override
    public final void userId() {}

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MembersManager.GetUserAction) {
            ((MembersManager.GetUserAction) o).userId();
            // The properties carry no values here, so distinct instances are not equal.
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Identity hashing agrees with equals, which is true only for the very same instance.
        return System.identityHashCode(this);
    }

    @Override
    public final String toString() {
        // The text is constant and reads no field.
        return "GetUserAction{userId=null, forceRefresh=false}";
    }
}
