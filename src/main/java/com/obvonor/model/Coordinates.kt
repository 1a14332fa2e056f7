/*
 * A latitude and longitude pair that Moshi reads from JSON and that travels through a Parcel in a
 * hand-written format.
 */
package com.obvonor.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * A point on the map, as the backend sends it under "coordinates".
 */
@JsonClass(generateAdapter = true)
data class Coordinates(val latitude: Double, val longitude: Double) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    companion object CREATOR : Parcelable.Creator<Coordinates> {
        /**
         * Arguments evaluate left to right, so the reads match the write order: latitude first.
         */
        override fun createFromParcel(parcel: Parcel): Coordinates =
            Coordinates(parcel.readDouble(), parcel.readDouble())

        override fun newArray(size: Int): Array<Coordinates?> = arrayOfNulls(size)
    }
}
