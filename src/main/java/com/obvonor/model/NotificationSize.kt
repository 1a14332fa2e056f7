/*
 * Two notification sizes, read from JSON as small or large, which can also travel in a Parcel by
 * their constant name.
 */
package com.obvonor.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

enum class NotificationSize : Parcelable {
    @Json(name = "small") SMALL, @Json(name = "large") LARGE;

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<NotificationSize> {
        override fun createFromParcel(parcel: Parcel) =
            NotificationSize.valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<NotificationSize>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationSize> = Creator()
    }
}
