/*
 * Holds a deep link feature type with an optional resource id as a value, with equality, hashing
 * and text form written by hand so that equal pairs also hash alike.
 */
package com.fentevia.mobile.ui

class DeepLinkFeature(val type: DeepLinks.DeepLinkFeatureType, val resourceId: String?) {

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DeepLinkFeature) {
            return false
        }
        val type: DeepLinks.DeepLinkFeatureType = this.type
        val it: DeepLinkFeature = other
        // Types are compared by reference, so only the very same instance matches.
        if (type !== it.type) {
            return false
        }
        if (this.resourceId != it.resourceId) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        var result: Int = this.type.hashCode()
        val idHash: Int
        val id: String? = this.resourceId
        if (id != null) {
            idHash = id.hashCode()
        } else {
            idHash = 0
        }

        // A null id adds 0, so the hash is then the type's hash times 31.
        result = result * 31 + idHash
        return result
    }

    public override fun toString(): String {
        return "DeepLinkFeature(type=" + this.type + ", resourceId=" + this.resourceId + ")"
    }
}
