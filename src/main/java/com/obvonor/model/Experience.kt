/*
 * Describes an experience with its dates, covers, location and an optional status and organizer.
 * Moshi reads it from JSON, and the Parcel form is written by hand. writeToParcel and
 * createFromParcel must handle the fields in exactly the same order, because a Parcel carries no
 * field names.
 */
package com.obvonor.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class Experience(
        val id: String,
        val line: Line,
        val title: String,
        val dates: ExperienceDates,
        val covers: List<String>,
        val status: Int?,
        val location: ExperienceLocation,
        val organizer: CompactOrganizer?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        // The enum is stored by its name and read back with Line.valueOf, so the constant names
        // must match on both sides.
        parcel.writeString(this.line.name)
        parcel.writeString(this.title)
        this.dates.writeToParcel(parcel, flags)
        parcel.writeStringList(this.covers)
        // Each nullable field is prefixed by a presence int. A 0 means null and nothing follows; a
        // 1 means the value comes next. For example, status 3 writes 1 and then 3.
        if (this.status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        this.location.writeToParcel(parcel, flags)
        if (this.organizer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.organizer.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Experience> {
        override fun createFromParcel(parcel: Parcel): Experience {
            return Experience(
                    id = parcel.readString()!!,
                    line = Line.valueOf(parcel.readString()!!),
                    title = parcel.readString()!!,
                    dates = parcelableCreator<ExperienceDates>().createFromParcel(parcel),
                    covers = parcel.createStringArrayList()!!,
                    status = if (parcel.readInt() != 0) parcel.readInt() else null,
                    location = parcelableCreator<ExperienceLocation>().createFromParcel(parcel),
                    organizer = if (parcel.readInt() != 0) CompactOrganizer.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<Experience?> = arrayOfNulls(size)
    }
}
