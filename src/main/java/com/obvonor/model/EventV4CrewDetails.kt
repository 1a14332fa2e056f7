/*
 * Pairs a crew with a joined flag, read from JSON by Moshi and passed between Android components
 * as a Parcelable.
 */
package com.obvonor.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventV4CrewDetails(
    var crew: CrewResponseBase,
    var joined: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        this.crew.writeToParcel(parcel, flags)
        // The boolean is stored as the int 1 or 0. createFromParcel must read the crew first and
        // then this int, matching this write order.
        parcel.writeInt(if (this.joined) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<EventV4CrewDetails> {
        override fun createFromParcel(parcel: Parcel): EventV4CrewDetails {
            return EventV4CrewDetails(
                    crew = CrewResponseBase.CREATOR.createFromParcel(parcel),
                    joined = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<EventV4CrewDetails?> = arrayOfNulls(size)
    }
}
