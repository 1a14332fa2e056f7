/*
 * Holds three integer counters that default to zero, mapped from JSON and passed between Android
 * components as a Parcelable. writeToParcel and createFromParcel must agree on the order
 * followers, events, people.
 */
package com.obvonor.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComehomerKpis (
    val followers: Int = 0,
    val events: Int = 0,
    val people: Int = 0,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(followers)
        parcel.writeInt(events)
        parcel.writeInt(people)
    }

    class Creator : Parcelable.Creator<ComehomerKpis> {
        override fun createFromParcel(parcel: Parcel): ComehomerKpis = ComehomerKpis(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
        )
        override fun newArray(size: Int) = arrayOfNulls<ComehomerKpis>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ComehomerKpis> = Creator()
    }
}
