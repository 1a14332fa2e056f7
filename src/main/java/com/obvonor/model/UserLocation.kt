/*
 * Holds a user's country, city and optional Coordinates, and flattens them into an Android Parcel
 * and back. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order.
 */
package com.obvonor.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserLocation(
    val country: String?,
    val city: String?,
    val coordinates: Coordinates? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        parcel.writeString(city)
        // An int flag of 0 or 1 comes before coordinates, so the reader knows whether any
        // Coordinates data follows.
        if (coordinates == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            coordinates.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserLocation> {
        override fun createFromParcel(parcel: Parcel): UserLocation {
            return UserLocation(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Coordinates.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<UserLocation?> {
            return arrayOfNulls(size)
        }
    }
}
