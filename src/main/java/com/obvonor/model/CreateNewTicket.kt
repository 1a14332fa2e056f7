/*
 * Makes ticket requests Parcelable by hand, writing subject, message, type and an optional device
 * to a Parcel, with CREATOR reading them back in the same order.
 */
package com.obvonor.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateNewTicket(
    var subject: String,
    var message: String,
    var type: TicketType,
    var device: TicketDevice? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subject)
        parcel.writeString(message)
        type.writeToParcel(parcel, flags)
        // A 0 or 1 flag comes before the device so the reader knows whether device data follows.
        parcel.writeInt(if (device == null) 0 else 1)
        device?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateNewTicket> {
        override fun createFromParcel(parcel: Parcel): CreateNewTicket {
            // Reads must follow writeToParcel's order exactly; both strings are asserted non-null.
            return CreateNewTicket(
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<TicketType>().createFromParcel(parcel),
                parcel.readInt().let { if (it == 0) null else parcelableCreator<TicketDevice>().createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<CreateNewTicket?> {
            return arrayOfNulls(size)
        }
    }
}
