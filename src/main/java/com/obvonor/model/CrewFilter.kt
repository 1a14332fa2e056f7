/*
 * A hidden crew filter that holds only a crew id and travels between Android components as a
 * Parcelable. Its labels are empty, URI setup and value save/restore do nothing, and it always
 * reports having a value. Only crewId goes into the parcel, so the selected flag is lost when the
 * filter is parceled.
 */
package com.obvonor.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class CrewFilter(
	val crewId: String
) : Filter(
	FilterType.crew
), Parcelable {
	
	override val subtype     : ViewType        = ViewType.None
	override val id          : String          = ID
	override val labels      : Label           = Label(
		"", "", "", ""
	)
	override val hidden      : Boolean         = true
	override val order_id    : Int             = 0
	/**
	 * This flag is not parceled and comes back false after a round trip.
	 */
	var selected             : Boolean         = false
	override val buttonLabel : String            get() = this.labels.default
	
	override fun setupFromUri (
		uri: Uri
	) { /* do nothing */ }
	
	override fun saveValue   () { /* do nothing */ }
	override fun restoreValue() { /* do nothing */ }
	override fun hasValue    () : Boolean = true
	
	override fun describeContents(): Int = 0
	
	override fun writeToParcel(
		parcel: Parcel,
		flags: Int
	) {
		parcel.writeString(
			crewId
		)
	}
	
	companion object {
		val ID: String = "crew"
		@JvmField val CREATOR: Parcelable.Creator<CrewFilter> = Creator()
	}
	
	class Creator : Parcelable.Creator<CrewFilter> {
		override fun createFromParcel(
			parcel: Parcel
		) : CrewFilter {
			// This must read back what writeToParcel wrote. The !! throws if the parcel yields a
			// null string at this point.
			return CrewFilter(
				parcel.readString()!!
			)
		}
		
		override fun newArray(
			size: Int
		) : Array <CrewFilter?> {
			return arrayOfNulls(
				size
			)
		}
	}
	
}
