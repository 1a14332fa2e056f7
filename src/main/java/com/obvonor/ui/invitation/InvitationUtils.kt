/*
 * Recognises invitation paths ending in /events/<id>/invitations/<id> and pulls both ids out of
 * them.
 */
package com.obvonor.ui.invitation

import android.net.Uri

private val invitationLinkRegex = "\\/events\\/([a-z\\d]+)\\/invitations\\/([a-z\\d]+)$".toRegex()

fun Uri?.isInvitationUri(): Boolean {
    return this?.path?.isInvitationUrl() ?: false
}

fun String?.isInvitationUrl(): Boolean {
    // Requires the whole string to match, and a null receiver is tested as empty, giving false.
    return invitationLinkRegex.matches(this ?: "")
}

fun Uri?.extractIdsFromInvitationUri(): Pair<String, String> {
    // Searches the URI path and throws when nothing matches.
    val match = invitationLinkRegex.find(
        this?.path ?: ""
    ) ?: throw Exception("invalid invitation uri")
    // The first group value is the whole match, so "/events/a1/invitations/b2" yields ("a1",
    // "b2").
    val (_, eventId, invitationId) = match.groupValues
    return Pair(eventId, invitationId)
}
