/*
 * Holds a user's role flags, derives host permissions and display labels from them, and carries
 * them through Android Parcels. statusString and getShortHostStatus map flags to string resources,
 * each with its own priority order. writeToParcel and createFromParcel must keep the same
 * eleven-field order, with each Boolean stored as the Int 1 or 0.
 */
package com.obvonor.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.obvonor.R
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserStatus(
        val superhost: Boolean,
        val host: Boolean,
        val ambassador: Boolean,
        val trainer: Boolean = false,
        val top_customer: Boolean,
        val coach: Boolean = false,
        val mentor: Boolean = false,
        val partner: Boolean = false,
        val creator: Boolean = false,
        val crew_creator: Boolean = false,
        val expert_host: Boolean = false

) : Parcelable {
    /**
     * Only host or superhost allows rescheduling and cancelling, and no other role such as mentor
     * or expert_host does.
     */
    fun canRescheduleCancel(): Boolean {
        return when {
            isHost() -> true

            else -> false
        }
    }

    fun isHost(): Boolean {
        return when {
            host || superhost -> true
            else -> false
        }
    }

    fun statusString(context: Context): String {
        // Roles are added in a fixed priority: host kind, mentor, coach, ambassador, creator, top
        // customer. Trainer, partner, crew_creator and expert_host never appear. For example,
        // mentor, coach and ambassador give the mentor and coach labels joined by the localized
        // "and", and no roles give an empty string.
        val statuses: List<String> = mutableListOf<String>().apply {
            if (isHost()) {
                // A superhost gets only the superhost label, not the host label as well.
                add(if (superhost) context.getString(R.string.common_labels_user_role_superhost) else context.getString(R.string.common_labels_user_role_host))
            }
            if (mentor) {
                add(context.getString(R.string.common_labels_user_role_mentor))
            }
            if (coach) {
                add(context.getString(R.string.common_labels_user_role_coach))
            }
            if (ambassador) {
                add(context.getString(R.string.common_labels_user_role_ambassador))
            }
            if (creator) {
                add(context.getString(R.string.common_labels_user_role_creator))
            }
            if (top_customer) {
                add(context.getString(R.string.common_labels_user_role_top_customer))
            }
        }

        // Only the first two roles are shown.
        return statuses.take(2).joinToString(separator = " ${context.getString(R.string.common_labels_and)} ")
    }

    /**
     * Returns a string resource id, preferring superhost over expert_host over host. expert_host
     * alone still yields its label even though isHost is false for it.
     */
    fun getShortHostStatus(): Int? {
        return when {
            superhost -> R.string.common_labels_user_role_superhost
            expert_host -> R.string.common_labels_user_role_expert_host

            host -> R.string.common_labels_user_role_host
            else -> null
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match createFromParcel, so a new flag has to go in the same position in
        // both.
        parcel.writeInt(if (superhost) 1 else 0)
        parcel.writeInt(if (host) 1 else 0)
        parcel.writeInt(if (ambassador) 1 else 0)
        parcel.writeInt(if (trainer) 1 else 0)
        parcel.writeInt(if (top_customer) 1 else 0)
        parcel.writeInt(if (coach) 1 else 0)
        parcel.writeInt(if (mentor) 1 else 0)
        parcel.writeInt(if (partner) 1 else 0)
        parcel.writeInt(if (creator) 1 else 0)
        parcel.writeInt(if (crew_creator) 1 else 0)
        parcel.writeInt(if (expert_host) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UserStatus> {
        override fun createFromParcel(parcel: Parcel): UserStatus {
            // Named arguments are evaluated in written order, so each readInt consumes the Int
            // written for the same field.
            return UserStatus(
                    superhost = parcel.readInt() != 0,
                    host = parcel.readInt() != 0,
                    ambassador = parcel.readInt() != 0,
                    trainer = parcel.readInt() != 0,
                    top_customer = parcel.readInt() != 0,
                    coach = parcel.readInt() != 0,
                    mentor = parcel.readInt() != 0,
                    partner = parcel.readInt() != 0,
                    creator = parcel.readInt() != 0,
                    crew_creator = parcel.readInt() != 0,
                    expert_host = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserStatus?> {
            return arrayOfNulls(size)
        }
    }
}
