/*
 * Holds one user profile, which a Moshi-generated adapter decodes from JSON and which Android
 * components pass to each other as a Parcelable. writeToParcel writes the fields in declaration
 * order and hands status, location, kpis, attributes and rating to their own writeToParcel.
 * CREATOR.createFromParcel reads them back in exactly that order, so both sides must change
 * together. toBaseComehomer builds a smaller BaseComehomer from the identity, status and
 * attributes fields.
 */
package com.obvonor.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Comehomer(
    val id: String,
    val avatar: String,
    val display_name: String,
    val status: UserStatus,
    val description: String,
    val languages: List<String>,
    val location: ProfileUserLocation,
    val kpis: ComehomerKpis,
    val attributes: ComehomerAttributes,
    val rating: OrganizerRating?,
    val created_at: Date,
    val chat_id: String? = null
) : Parcelable {

    fun isHost(): Boolean = status.isHost()

    /**
     * Passes the same attributes instance rather than a copy, so changing its var flags through
     * either object shows in both.
     */
    fun toBaseComehomer(): BaseComehomer {
        return BaseComehomer(
            id = this.id,
            avatar = this.avatar,
            display_name = this.display_name,
            status = this.status,
            attributes = this.attributes
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(avatar)
        parcel.writeString(display_name)
        status.writeToParcel(parcel, flags)
        parcel.writeString(description)
        parcel.writeStringList(languages)
        location.writeToParcel(parcel, flags)
        kpis.writeToParcel(parcel, flags)
        attributes.writeToParcel(parcel, flags)
        // Presence flag precedes the optional rating
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rating.writeToParcel(parcel, flags)
        }
        // The Date goes in as a Serializable, and the reader casts it back to Date.
        parcel.writeSerializable(created_at)
        // chat_id may be null, and writeString/readString carry that null through unchanged.
        parcel.writeString(chat_id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Comehomer> {
        /**
         * Reads each value in the same order writeToParcel wrote it. Each !! throws
         * NullPointerException if a required string or list comes back null.
         */
        override fun createFromParcel(parcel: Parcel): Comehomer = Comehomer(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            UserStatus.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            ProfileUserLocation.CREATOR.createFromParcel(parcel),
            ComehomerKpis.CREATOR.createFromParcel(parcel),
            ComehomerAttributes.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<OrganizerRating>().createFromParcel(parcel),
            parcel.readSerializable() as Date,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Comehomer?> = arrayOfNulls(size)
    }

}
