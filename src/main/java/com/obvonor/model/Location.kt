/*
 * A latitude and longitude pair that parcels itself as two doubles.
 */
package com.obvonor.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * A point on the map, as the backend sends it under "location".
 */
@JsonClass(generateAdapter = true)
data class Location(val latitude: Double, val longitude: Double) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    companion object CREATOR : Parcelable.Creator<Location> {
        /**
         * Kotlin evaluates arguments left to right, so the first readDouble fills latitude,
         * matching the write order in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): Location =
            Location(parcel.readDouble(), parcel.readDouble())

        override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
    }
}
