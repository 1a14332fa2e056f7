/*
 * Models a proximity filter holding its id, order, labels, optional view subtype, a list of
 * FilterValue options and a hidden flag, and passes FilterType.proximity to the Filter base. Moshi
 * builds it from JSON. The hand-written Parcelable code writes fields in one fixed order that
 * CREATOR reads back in the same order.
 */
package com.obvonor.model

import android.net.Uri
import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Proximity(
    override val id: String,
    override val order_id: Int,
    override val labels: Label,
    override val subtype: ViewType?,
    val values: List<FilterValue>,
    override val hidden: Boolean = false
) : Filter(FilterType.proximity), Parcelable {
    override val buttonLabel: String
        get() = ""

    override fun hasValue(): Boolean {
        TODO("Not yet implemented")
    }

    override fun setupFromUri(uri: Uri) {
    }

    override fun saveValue() {
    }

    override fun restoreValue() {
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeInt(order_id)
        labels.writeToParcel(this, flags)
        // subtype is written as a 0/1 flag followed by its enum name, and createFromParcel turns
        // the name back into a value with ViewType.valueOf.
        if (subtype == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(subtype.name)
        }
        // values are written as a count followed by each entry, which tells the reader how many
        // entries to read.
        writeInt(values.size)
        for (v in values) {
            v.writeToParcel(this, flags)
        }

        // hidden is stored as 1 or 0 and read back as true for any non-zero value.
        writeInt(if (hidden) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Proximity> {
        override fun createFromParcel(parcel: Parcel) =
            Proximity(
                parcel.readString()!!,
                parcel.readInt(),
                Label.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ViewType.valueOf(parcel.readString()!!),
                (0 until parcel.readInt()).map{
                    // Each FilterValue is read through the creator that kotlinx.parcelize
                    // provides, matching v.writeToParcel above.
                    parcelableCreator<FilterValue>().createFromParcel(parcel)
                },
                parcel.readInt()!= 0
            )

        override fun newArray(size: Int): Array<Proximity?> = arrayOfNulls(size)
    }
}
