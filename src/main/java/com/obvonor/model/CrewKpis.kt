/*
 * Holds three integer counts for a crew, converted to JSON by Moshi and passed between Android
 * components as a Parcelable. The ints in a parcel carry no names, so writeToParcel and
 * createFromParcel must both use the order admins, participants, events.
 */
package com.obvonor.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(
	generateAdapter = true
)
data class CrewKpis(
	val admins: Int,
	val participants: Int,
	val events: Int
) : Parcelable {
	override fun describeContents() : Int = 0
	override fun writeToParcel(
		dest: Parcel,
		flags: Int
	) {
		with(dest){
			writeInt(
				admins
			)
			writeInt(
				participants
			)
			writeInt(
				events
			)
		}
	}
	
	class Creator : Parcelable.Creator<CrewKpis> {
		override fun createFromParcel(
			parcel: Parcel
		): CrewKpis {
			// Kotlin evaluates arguments left to right, so the three reads fill admins,
			// participants and events in the order they were written.
			return CrewKpis(
				parcel.readInt(),
				parcel.readInt(),
				parcel.readInt()
			)
		}
		
		override fun newArray(
			size: Int
		): Array <CrewKpis?> {
			return arrayOfNulls(
				size
			)
		}
	}
	
	companion object {
		@JvmField val CREATOR: Parcelable.Creator<CrewKpis> = Creator()
	}
}
