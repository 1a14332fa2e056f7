/*
 * Holds one invitation ticket as an immutable value that Moshi fills from JSON keys such as
 * display_name and expiration_date, and that Android can pass through a Parcel. writeToParcel and
 * Creator.createFromParcel must handle the seven fields in the same order, since a Parcel carries
 * no field names.
 */
package com.obvonor.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class InvitationTicket(
    val id: String,
    @Json(name = "display_name") val displayName: String,
    val avatar: String? = null,
    val isComehomer: Boolean = false,
    @Json(name = "expiration_date") val expirationDate: Date,
    val status: InvitationTicketStatus,
    val link: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(displayName)
        parcel.writeString(avatar)
        // Stored as 1 or 0; on read, any nonzero int gives true.
        parcel.writeInt(if (isComehomer) 1 else 0)
        parcel.writeSerializable(expirationDate)
        // Written by enum name; valueOf on read throws for a name with no matching constant.
        parcel.writeString(status.name)
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<InvitationTicket> {
        override fun createFromParcel(parcel: Parcel): InvitationTicket {
            return InvitationTicket(
                id = parcel.readString()!!,
                displayName = parcel.readString()!!,
                avatar = parcel.readString(),
                isComehomer = parcel.readInt() != 0,
                expirationDate = parcel.readSerializable() as Date,
                status = InvitationTicketStatus.valueOf(parcel.readString()!!),
                link = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InvitationTicket?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a real static field, where the Android Parcelable lookup expects
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InvitationTicket> = Creator()
    }
}
