/*
 * Holds relationship flags for a profile and an optional reason, decoded from JSON and written to
 * a Parcel as ints. follower, match and blocked are var so callers can change them in place.
 */
package com.obvonor.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComehomerAttributes(
    var follower: Boolean,
    val followed: Boolean? = false,
    var match: Boolean,
    val followed_reason: String?,
    var blocked: Boolean = false,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (follower) 1 else 0)
        // Nullable flag: presence marker, then the value
        if (followed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, followed = false writes 1 then 0, while null writes only 0.
            parcel.writeInt(if (followed) 1 else 0)
        }
        parcel.writeInt(if (match) 1 else 0)
        parcel.writeString(followed_reason)
        parcel.writeInt(if (blocked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComehomerAttributes> {
        /**
         * The second argument reads one or two ints, depending on the presence marker.
         */
        override fun createFromParcel(parcel: Parcel): ComehomerAttributes {
            return ComehomerAttributes(
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ComehomerAttributes?> {
            return arrayOfNulls(size)
        }
    }
}
