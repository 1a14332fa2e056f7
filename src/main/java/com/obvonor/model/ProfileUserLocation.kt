/*
 * Holds a location record that Moshi maps to and from JSON and that travels in Android Parcels
 * through hand-written Parcelable code. writeToParcel and createFromParcel must use the same field
 * order: four strings, then a presence flag and, when the flag is set, the Coordinates payload.
 */
package com.obvonor.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileUserLocation(
    var province: String?,
    var state: String?,
    val country: String?,
    val city: String?,
    val coordinates: Coordinates? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(province)
        writeString(state)
        writeString(country)
        writeString(city)
        // The 0/1 flag tells createFromParcel whether a Coordinates payload follows, so null is
        // restored without reading one.
        if (coordinates == null) {
            writeInt(0)
        } else {
            writeInt(1)
            coordinates.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProfileUserLocation> {
        override fun createFromParcel(parcel: Parcel) =
            ProfileUserLocation(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Coordinates.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<ProfileUserLocation?> = arrayOfNulls(size)
    }
}
