/*
 * Gives each crew member action its icon and title for display, with an exhaustive when over the
 * enum. The two paired actions in each of the mute, role and block groups share one icon but have
 * their own titles. Adding an enum constant breaks the build until both mappings cover it.
 */
package com.obvonor.ui.home.menu.host.crew.chat.details.members.actions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.obvonor.R

/**
 * Both actions in a pair share one drawable, so the title is what tells them apart.
 */
@get:DrawableRes
val CrewMemberAction.image: Int
    get() = when (this) {
        CrewMemberAction.Mute, CrewMemberAction.Unmute -> R.drawable.crew_member_muted
        CrewMemberAction.Promote, CrewMemberAction.Demote -> R.drawable.crew_member_promote
        CrewMemberAction.Block, CrewMemberAction.Unblock -> R.drawable.crew_member_blocked
        CrewMemberAction.Profile -> R.drawable.crew_member_profile
    }

@get:StringRes
val CrewMemberAction.title: Int
    get() = when (this) {
        CrewMemberAction.Mute -> R.string.crew_member_actions_mute
        CrewMemberAction.Unmute -> R.string.crew_member_actions_unmute
        CrewMemberAction.Promote -> R.string.crew_member_actions_promote
        // Demote uses the string resource named downgrade.
        CrewMemberAction.Demote -> R.string.crew_member_actions_downgrade
        CrewMemberAction.Block -> R.string.crew_member_actions_block
        CrewMemberAction.Unblock -> R.string.crew_member_actions_unblock
        CrewMemberAction.Profile -> R.string.crew_member_actions_profile
    }

/**
 * getActions uses these to list what a user may do, and executeAction turns each one into a server
 * request or a profile event.
 */
enum class CrewMemberAction {
    Mute,
    Unmute,
    Promote,
    Demote,
    Block,
    Unblock,
    Profile
}
