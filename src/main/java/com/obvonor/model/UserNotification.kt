/*
 * Holds one notification's data, parsed by a Moshi-generated adapter and passed between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and the private
 * Parcel constructor reads them back in that same order, so the two must change together. Each
 * nullable nested value is preceded by an int flag: 0 for null, 1 for present.
 */
package com.obvonor.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class UserNotification(
        val id: String,
        val icon: String,
        val image: String,
        val date: Date,
        var read: Boolean,
        var target: String? = null,
        val text: String,
        val title: NotificationTitle? = null,
        var attachments: List<UserNotificationAttachments>? = null,
        val size: NotificationSize
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserNotification> = object : Parcelable.Creator<UserNotification> {

            override fun createFromParcel(source: Parcel): UserNotification = UserNotification(source)

            override fun newArray(size: Int): Array<UserNotification?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a mismatch would shift
     * every later read. The !! calls throw if a required string was written as null.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readSerializable() as Date,
            0 != parcel.readInt(),
            parcel.readString(),
            parcel.readString()!!,
            if (0 == parcel.readInt()) null
            else {
                // A flag of 1 means a NotificationTitle was written right after it.
                parcelableCreator<NotificationTitle>().createFromParcel(parcel)
            },
            if (0 == parcel.readInt()) null else {
                // This count follows the presence flag. For example, a flag of 1 and then a count
                // of 2 reads two attachments.
                val length = parcel.readInt()
                ArrayList<UserNotificationAttachments>(length).apply {
                    for (i in 0 until length) {
                        add(UserNotificationAttachments.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            NotificationSize.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(icon)
        writeString(image)
        // The date goes through Java serialization and is cast back to Date on read.
        writeSerializable(date)
        writeInt((if (read) 1 else 0))
        writeString(target)
        writeString(text)
        if (title == null) writeInt(0)
        else {
            writeInt(1)
            title.writeToParcel(this, flags)
        }
        // Null and empty lists stay distinct: null writes only 0, while an empty list writes 1 and
        // then a count of 0.
        if (attachments == null) writeInt(0)
        else {
            writeInt(1)
            // attachments is a var, so it is read once through let instead of being smart-cast.
            attachments?.let { attachments ->
                writeInt(attachments.size)
                attachments.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }

        // size is written last with no flag, since it is never null.
        size.writeToParcel(this, flags)
    }
}
