/*
 * Event states, each holding a string value, that travel through an Android Parcel as the
 * constant's name and are rebuilt by name lookup.
 */
package com.obvonor.repos.user

import android.os.Parcel
import android.os.Parcelable

enum class EventType(val value: String) : Parcelable {
    scheduled("scheduled"),

    ended("ended"),

    proposed("proposed"),

    pendingCoHost("pending-co-host");


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes name, not value: pendingCoHost is stored as "pendingCoHost", which valueOf in
        // createFromParcel matches.
        out.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<EventType> {
        override fun createFromParcel(parcel: Parcel): EventType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EventType?> {
            return arrayOfNulls(size)
        }
    }
}
