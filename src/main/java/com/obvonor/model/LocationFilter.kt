/*
 * Parcelable filter that holds a user position and an integer radius, with a fixed id, order,
 * empty labels and a None subtype. Only location and radius carry state. They alone are written to
 * and read from a Parcel, compared in equals and hashed, while save, restore and URI setup do
 * nothing.
 */
package com.obvonor.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class LocationFilter(
        val location: UserPosition,
        val radius: Int
) : Filter(FilterType.location), Parcelable {

    companion object {
        val ID = "location"

        @JvmField
        val CREATOR: Parcelable.Creator<LocationFilter> = object : Parcelable.Creator<LocationFilter> {

            override fun createFromParcel(parcel: Parcel): LocationFilter {
                // Reads fields in the order writeToParcel writes them: position first, then
                // radius.
                return LocationFilter(UserPosition.CREATOR.createFromParcel(parcel), parcel.readInt())
            }

            override fun newArray(size: Int): Array<LocationFilter?> {
                return arrayOfNulls(size)
            }

        }
    }

    override val subtype: ViewType? = ViewType.None
    override val id: String = ID
    override val order_id: Int = 0
    /**
     * Always non-null.
     */
    override val labels: Label = Label("", "", "", "")
    override val buttonLabel: String
        get() = labels.default
    override val hidden: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only location and radius are compared, because the properties overridden here are the same
     * constants for every instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationFilter) return false

        if (location != other.location) return false
        if (radius != other.radius) return false

        return true
    }

    override fun hasValue(): Boolean {
        return true
    }

    override fun hashCode(): Int {
        var result = location.hashCode()
        // Uses the usual 31 multiplier over the same two fields that equals compares, so equal
        // filters always get equal hashes.
        result = 31 * result + radius
        return result
    }

    override fun restoreValue() {
    }

    override fun saveValue() {
    }

    override fun setupFromUri(uri: Uri) {
    }

    override fun toString(): String {
        return "LocationFilter(location=$location, radius=$radius)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        location.writeToParcel(out, flags)
        out.writeInt(radius)
    }

}
