/*
 * Carries the resolved maintenance flag and message, and can pass through a Parcel. The Boolean is
 * written as the int 1 or 0, then the text follows.
 */
package com.obvonor.repos.maintenance

import android.os.Parcel
import android.os.Parcelable

data class ServerMode(
    val maintenanceEnabled: Boolean,
    val text: String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (maintenanceEnabled) 1 else 0)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServerMode> {
        override fun createFromParcel(parcel: Parcel): ServerMode {
            // Reads must follow writeToParcel's order: int first, then string. Any nonzero int
            // reads as true.
            return ServerMode(parcel.readInt() != 0, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ServerMode?> {
            return arrayOfNulls(size)
        }
    }

}
