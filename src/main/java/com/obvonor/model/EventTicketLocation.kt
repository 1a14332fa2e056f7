/*
 * Holds an event's location for Moshi JSON reading and lets Android pass it between components as
 * a Parcelable. writeToParcel and Creator.createFromParcel must handle timezone, zone, the
 * coordinates marker, the coordinates and url in the same order, because a parcel is read strictly
 * in sequence.
 */
package com.obvonor.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventTicketLocation(
    val timezone: String,
    val zone: String?,
    val coordinates: Coordinates?,
    val url: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(timezone)
        dest.writeString(zone)
        dest.writeInt(if (coordinates == null) 0 else 1)
        coordinates?.writeToParcel(dest, flags)
        dest.writeString(url)
    }

    class Creator : Parcelable.Creator<EventTicketLocation> {
        /**
         * timezone is read with !!, so a parcel whose first string is null throws instead of
         * building a value.
         */
        override fun createFromParcel(parcel: Parcel): EventTicketLocation = EventTicketLocation(
            timezone = parcel.readString()!!,
            zone = parcel.readString(),
            // a leading 0 marks absent coordinates
            coordinates = if (parcel.readInt() == 0) {
                null
            } else {
                Coordinates.CREATOR.createFromParcel(parcel)
            },
            url = parcel.readString(),
        )

        override fun newArray(size: Int): Array<EventTicketLocation?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventTicketLocation> = Creator()
    }
}
