package com.obvonor.ui.home.menu.host.crew.chat.details.members.actions

/**
 * Each on/off pair sends opposite flags. Profile makes no request.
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
