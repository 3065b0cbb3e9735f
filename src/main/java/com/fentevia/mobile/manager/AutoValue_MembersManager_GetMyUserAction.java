/*
 * Value object for GetMyUserAction that carries a non-null user id and a refresh flag that is
 * always true, with equals, hashCode and toString all built from those two values so that equal
 * actions also hash alike.
 */
package com.fentevia.mobile.manager;

final class AutoValue_MembersManager_GetMyUserAction extends MembersManager.GetMyUserAction {
    public final String currentUserId;
    public final boolean forceRefresh;

    public AutoValue_MembersManager_GetMyUserAction(
            final String currentUserId) {
        // Rejecting null here lets equals and hashCode call currentUserId methods without their
        // own null checks.
        if (currentUserId == null) {
            throw new NullPointerException("Null currentUserId");
        }
        this.currentUserId = currentUserId;
        // Every instance built by this constructor asks for a refresh.
        this.forceRefresh = true;
    }

    @Override
    public String getToken() {
        return currentUserId;
    }

    @Override
    public boolean isRefresh() {
        return forceRefresh;
    }

    @Override
    public String toString() {
        return "GetMyUserAction{"
                + "currentUserId=" + currentUserId + ", "
                + "forceRefresh=" + forceRefresh
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MembersManager.GetMyUserAction) {
            MembersManager.GetMyUserAction that = (MembersManager.GetMyUserAction) o;
            // Comparison goes through the getters, so any GetMyUserAction with the same token and
            // refresh flag is equal, whatever its concrete class.
            return (this.currentUserId.equals(that.getToken()))
                    && (this.forceRefresh == that.isRefresh());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.currentUserId.hashCode();
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        h$ ^= this.forceRefresh ? 1231 : 1237;
        return h$;
    }
}
