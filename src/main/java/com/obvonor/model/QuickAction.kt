/*
 * Models a filter that is either selected or not, reporting a value only while selected and using
 * its default label text as the button label. The selected flag can be snapshotted and rolled back
 * through saveValue and restoreValue. The whole object, snapshot included, is carried across
 * Parcels by writeToParcel and Creator, which must read fields in exactly the order they are
 * written.
 */
package com.obvonor.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuickAction(
    override val id: String,
    override val order_id: Int,
    override val labels: Label,
    override val subtype: ViewType?,
    override val hidden: Boolean = false,
    var selected: Boolean = false, // selected value
    @Transient private var selectedOld : Boolean = false
) : Filter(FilterType.quickAction), Parcelable {

    override fun hasValue(): Boolean {
        return selected
    }

    override val buttonLabel: String get() {
        return labels.default
    }

    override fun setupFromUri(uri: Uri) {
        // do nothing
    }

    override fun saveValue() {
        selectedOld = selected
    }
    /**
     * Before any saveValue call, this resets selected to the constructor's selectedOld, which is
     * false unless it was passed in.
     */
    override fun restoreValue() {
        selected = selectedOld
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(order_id)
        labels.writeToParcel(parcel, flags)
        // A flag int is written before the enum name so Creator can tell null apart from a value,
        // and the name is read back with ViewType.valueOf.
        if (subtype == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(subtype.name)
        }
        parcel.writeInt(if (hidden) 1 else 0)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeInt(if (selectedOld) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<QuickAction> {
        override fun createFromParcel(parcel: Parcel): QuickAction {
            return QuickAction(
                parcel.readString()!!,
                parcel.readInt(),
                Label.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ViewType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<QuickAction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuickAction> = Creator()
    }
}
