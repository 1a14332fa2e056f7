@file:JvmName("CrewMemberResponseKt")

package com.obvonor.model

import androidx.annotation.StringRes
import com.obvonor.R
import com.obvonor.model.crew.CrewRole

val CrewMemberResponse.isBanned: Boolean
    get() = status.contains(CrewMemberResponse.Status.BANNED.value)

val CrewMemberResponse.isMuted: Boolean
    get() = status.contains(CrewMemberResponse.Status.MUTED.value)

/**
 * Only OWNER and ADMIN have a label. Every other status gives null.
 */
val CrewMemberResponse.Status.textInt
    @StringRes get() = when(this) {
        CrewMemberResponse.Status.OWNER -> R.string.crew_list_members_owner
        CrewMemberResponse.Status.ADMIN -> R.string.crew_list_members_admin
        else -> null
    }

/**
 * Owner wins when both owner and admin are present. With neither, the role is Member.
 */
val CrewMemberResponse.role: CrewRole
    get() = if (status.contains(CrewMemberResponse.Status.OWNER.value)) {
        CrewRole.Owner
    } else if (status.contains(CrewMemberResponse.Status.ADMIN.value)) {
        CrewRole.Admin
    } else {
        CrewRole.Member
    }

/**
 * The priority is owner, admin, muted, banned. For example, ["banned","admin"] gives ADMIN. This
 * is null when status holds none of these.
 */
val CrewMemberResponse.primaryStatus: CrewMemberResponse.Status?
    get() = listOf(
        CrewMemberResponse.Status.OWNER,
        CrewMemberResponse.Status.ADMIN,
        CrewMemberResponse.Status.MUTED,
        CrewMemberResponse.Status.BANNED,
    ).firstOrNull { status.contains(it.value) }

/**
 * This is null for muted, banned or no primary status, since only owner and admin have labels.
 */
@StringRes
fun CrewMemberResponse.primaryStatusTextInt(): Int? = primaryStatus?.textInt
