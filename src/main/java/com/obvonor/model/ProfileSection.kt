/*
 * Builds the fixed, ordered list of profile menu sections. Each section groups ProfileItem entries
 * under an optional string resource title and a ProfileItemType display style. getSections always
 * produces five sections in the same order, and the isHost flag changes a few entries: hosts get
 * Organize instead of BecomeHost, plus an extra TosHost entry. Each call builds a new list, so
 * changing one result does not affect later calls.
 */
package com.obvonor.model

import com.obvonor.R

/**
 * title is a string resource id, and null leaves the section untitled, as in the first two
 * sections built below.
 */
data class ProfileSection(var title: Int? = null, var items: List<ProfileItem>, var type: ProfileItemType) {
    companion object {
        fun getSections(isHost: Boolean): List<ProfileSection> {
            val sections = mutableListOf<ProfileSection>()
            // The first section holds a single Box entry picked by isHost: true gives [Organize]
            // and false gives [BecomeHost].
            sections.add(
                ProfileSection(
                    items = listOf(if (isHost) ProfileItem.Organize else ProfileItem.BecomeHost),
                    type = ProfileItemType.Box
                )
            )
            // This untitled Cell section has seven entries that are the same whatever isHost is.
            sections.add(
                ProfileSection(
                    items = listOf(
                        ProfileItem.PaymentMethods,
                        ProfileItem.BillingMethods,
                        ProfileItem.MyCredits,
                        ProfileItem.PendingReviews,
                        ProfileItem.MetPeople,
                        ProfileItem.MyNetwork,
                        ProfileItem.Privacy
                    ), type = ProfileItemType.Cell
                )
            )
            sections.add(
                ProfileSection(
                    title = R.string.menu_window_labels_info,
                    items = listOf(
                        ProfileItem.Community,
                        ProfileItem.HowItWorks,
                        if (isHost) ProfileItem.Organize else ProfileItem.BecomeHost,
                    ),
                    type = ProfileItemType.Cell
                )
            )
            sections.add(
                ProfileSection(
                    title = R.string.menu_window_labels_help,
                    items = listOf(
                        ProfileItem.Community,
                        ProfileItem.RequestInfos,
                        ProfileItem.RequestItAssist,
                        ProfileItem.Feedback
                    ), type = ProfileItemType.Cell
                )
            )
            // The nullable entry together with filterNotNull drops TosHost for non-hosts, so this
            // section has six entries for a host and five otherwise.
            sections.add(
                ProfileSection(
                    title = R.string.menu_window_labels_session,
                    items = listOf(
                        ProfileItem.Community,
                        ProfileItem.Tos,
                        if (isHost) ProfileItem.TosHost else null,
                        ProfileItem.Privacy,
                        ProfileItem.DeleteAccount,
                        ProfileItem.Logout
                    ).filterNotNull(),
                    type = ProfileItemType.Cell
                )
            )
            // Sections come back in insertion order: the Box section first, then the four Cell
            // sections.
            return sections
        }
    }
}
