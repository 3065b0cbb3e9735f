/*
 * A finished liveness challenge that can be both parcelled and serialized, keeping its type,
 * query, challenge name and end time. The query is stored as Any, and its runtime kind depends on
 * the type: RECITE uses an IntArray and MOVEMENT uses a serialized MovementType. writeToParcel and
 * the Parcel constructor must read and write the fields in the same order. toLivenessChallenge
 * turns the stored data back into a LivenessChallenge.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import kotlin.jvm.JvmField

class LivenessPerformedChallenge : Parcelable, Serializable {
    val type: Type
    val query: Any
    val name: String
    var endChallengeTimestamp: Long = 0

    constructor(source: Parcel) {
        // The type is read back from its ordinal. For example, 1 maps to MOVEMENT, so the order of
        // the enum constants must not change.
        type = source.readInt().run { Type.values()[this] }
        // The type chooses how the query is read, so a RECITE record must have been written with
        // an IntArray query.
        query = when (type) {
            Type.RECITE -> source.createIntArray()!!
            Type.MOVEMENT -> source.readSerializable()!!
        }
        // valueOf throws if the stored name is not a LivenessChallenge constant.
        name = LivenessChallenge.valueOf(source.readString()!!).name
        endChallengeTimestamp = source.readLong()
    }

    constructor(type: Type, query: Any, name: String) {
        this.type = type
        this.query = query
        this.name = name
    }

    constructor(type: Type, query: Any, name: String, endChallengeTimestamp: Long) : this(type, query, name) {
        this.endChallengeTimestamp = endChallengeTimestamp
    }

    override fun describeContents(): Int = 0

    /**
     * Looks up the challenge by name and attaches the stored query to it.
     */
    fun toLivenessChallenge(): LivenessChallenge = LivenessChallenge.valueOf(name)
        .apply {
            this.query = this@LivenessPerformedChallenge.query
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written as ordinal, query, name, then timestamp, matching the Parcel
        // constructor.
        dest.writeInt(type.ordinal)
        when (query) {
            is IntArray -> dest.writeIntArray(query)
            is MovementType -> dest.writeSerializable(query)
        }
        dest.writeString(name)
        dest.writeLong(endChallengeTimestamp)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LivenessPerformedChallenge> =
            object : Parcelable.Creator<LivenessPerformedChallenge> {
                override fun createFromParcel(source: Parcel): LivenessPerformedChallenge =
                    LivenessPerformedChallenge(source)

                override fun newArray(size: Int): Array<LivenessPerformedChallenge?> = arrayOfNulls(size)
            }
    }
}
