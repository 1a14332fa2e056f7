/*
 * Holds a comehomer's id, avatar, display name, and optional status and attributes, and can be
 * read from JSON or passed in a Parcel. writeToParcel writes the three strings, then an int flag
 * for each optional field (0 for absent, 1 for present) followed by that field's contents.
 * createFromParcel reads in exactly this order, so the two methods must change together.
 */
package com.obvonor.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * A basic representation of a Comehomer
 */
@JsonClass(generateAdapter = true)
data class BaseComehomer(
    val id: String,
    val avatar: String,
    val display_name: String,
    val status: UserStatus?,
    var attributes: ComehomerAttributes?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(avatar)
        parcel.writeString(display_name)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
        // attributes is a var, so it is copied to a local before the null check to allow the smart
        // cast.
        val attrs = attributes
        if (attrs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            attrs.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseComehomer> {
        override fun createFromParcel(parcel: Parcel): BaseComehomer {
            val id = parcel.readString()!!
            val avatar = parcel.readString()!!
            val disname = parcel.readString()!!
            val hasSatus = parcel.readInt()
            val status = if (hasSatus == 0) null else UserStatus.CREATOR.createFromParcel(parcel)
            val hasAttrs = parcel.readInt()
            val attrs = if (hasAttrs == 0) null else ComehomerAttributes.CREATOR.createFromParcel(parcel)

            return BaseComehomer(id, avatar, disname, status, attrs)
        }

        override fun newArray(size: Int): Array<BaseComehomer?> {
            return arrayOfNulls(size)
        }
    }
}
