/*
 * Carries a compact organizer record that Moshi maps from JSON and that can be written into and
 * restored from an Android Parcel. createFromParcel reads fields in exactly the order
 * writeToParcel writes them, ending with the nested UserStatus.
 */
package com.obvonor.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompactOrganizer(
    val id: String,
    val avatar: String,
    val display_name: String,
    val rating: Float,
    val reviews: Int,
    val location: String?,
    val status: UserStatus
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(avatar)
        parcel.writeString(display_name)
        parcel.writeFloat(rating)
        parcel.writeInt(reviews)
        parcel.writeString(location)
        // UserStatus writes into the same parcel, so the Creator must read it last through
        // UserStatus.CREATOR.
        status.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<CompactOrganizer> {
        override fun createFromParcel(parcel: Parcel): CompactOrganizer = CompactOrganizer(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readFloat(),
            parcel.readInt(),
            parcel.readString(),
            UserStatus.CREATOR.createFromParcel(parcel),
        )
        override fun newArray(size: Int) = arrayOfNulls<CompactOrganizer>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompactOrganizer> = Creator()
    }
}
