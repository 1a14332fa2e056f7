/*
 * Holds a required default text plus three optional variants. It can be read from JSON through
 * Moshi and passed between Android components as a Parcelable.
 */
package com.obvonor.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Label(val default: String, val single_choice: String? = null, val multiple_choice: String? = null, val reset: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the four fields in a fixed order; createFromParcel must read them back in that same
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(default)
        out.writeString(single_choice)
        out.writeString(multiple_choice)
        out.writeString(reset)
    }

    class Creator : Parcelable.Creator<Label> {
        override fun createFromParcel(parcel: Parcel): Label {
            // The !! relies on default having been written non-null, which its non-null property
            // type ensures.
            return Label(parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Label?> {
            return arrayOfNulls<Label?>(size)
        }
    }

    companion object {
        /**
         * Android looks up this static field by the name CREATOR when it unparcels a Label.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Label> = Creator()
    }
}
