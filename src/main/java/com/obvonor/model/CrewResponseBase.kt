/*
 * Holds a crew summary whose id and title are always set while the other four fields may be null,
 * and parcels it by hand. writeToParcel and createFromParcel must handle the six fields in the
 * same order, or values land in the wrong properties.
 */
package com.obvonor.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * The short crew embedded in event cards, event details and profile suggestions.
 */
@JsonClass(generateAdapter = true)
data class CrewResponseBase(
    val id: String,
    val title: String,
    val description: String?,
    val image_url: String?,
    val kpis: CrewKpis?,
    val joined: Boolean?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(image_url)
        parcel.writeParcelable(kpis, flags)
        // writeValue keeps null apart from false, so readValue gives back a Boolean? with all
        // three states intact.
        parcel.writeValue(joined)
    }

    /**
     * Naming the companion CREATOR exposes the static field that Android looks up to rebuild
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CrewResponseBase> {
        override fun createFromParcel(parcel: Parcel): CrewResponseBase = CrewResponseBase(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(CrewKpis::class.java.classLoader),
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        )

        override fun newArray(size: Int): Array<CrewResponseBase?> = arrayOfNulls(size)
    }
}
