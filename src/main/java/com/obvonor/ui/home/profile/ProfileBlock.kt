/*
 * Models the rows of a profile menu as a sealed hierarchy and builds their ordered list from the
 * user's state. profileBlockListBasedOn joins five sub-lists in a fixed order: an image card with
 * a divider, personal sections, an info group, a help group and a session group. Host status, the
 * pending review count, the debug flag and the Tos entries decide which variants and how many rows
 * appear. Each call builds a fresh list, and no state is shared between calls.
 */
package com.obvonor.ui.home.profile

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.obvonor.R
import com.obvonor.model.Tos

sealed class ProfileBlock {
    /**
     * Title and subtitle are pairs of a resource id and an optional string; the builders in this
     * class always pass null as the second value.
     */
    data class Image(
        val profileItem: ProfileItem,
        @DrawableRes val imageResId: Int,
        @DrawableRes val backgroundResId: Int,
        val titleResId: Pair<Int, String?>,
        val subTitleResId: Pair<Int, String?>,
        val imagePosition: ImagePosition
    ) : ProfileBlock() {
        enum class ImagePosition { Left, Right }
    }

    /**
     * A single object, so every list built here holds the same Divider instance.
     */
    object Divider : ProfileBlock()

    /**
     * Because profileItem is declared on the base and overridden by each subclass, callers can
     * read it from any GroupSection without checking which subtype it is.
     */
    sealed class GroupSection(open val profileItem: ProfileItem) : ProfileBlock() {
        data class WithCounter(
            override val profileItem: ProfileItem,
            val counterValue: Int,
            val sectionNameResId: Int
        ) : GroupSection(profileItem)

        data class WithoutCounter(
            override val profileItem: ProfileItem,
            val sectionNameResId: Int
        ) : GroupSection(profileItem)

        /**
         * Carries a ready string label instead of a resource id; data is untyped, and for Tos rows
         * it holds the entry's url.
         */
        data class Dynamic(
            override val profileItem: ProfileItem,
            val label: String,
            val data: Any? = null
        ) : GroupSection(profileItem)
    }

    data class GroupLabel(@StringRes val labelResId: Int) : ProfileBlock()

    companion object {
        /**
         * The order of concatenation is the display order. Example: a host with 3 pending reviews,
         * not debug and two Tos entries gives 2 + 7 + 4 + 3 + 5 = 21 blocks, with the session
         * group being label, two Tos rows, delete and logout.
         */
        fun profileBlockListBasedOn(
            isHost: Boolean,
            pendingReviewsCount: Int,
            currencySymbol: String,
            isDebug: Boolean,
            tos: List<Tos>
        ): List<ProfileBlock> =
            createImageBlockList(isHost, currencySymbol) +
                    createOwnSectionBlockList(pendingReviewsCount) +
                    createUsefulInformationBlockList(isHost) +
                    createSupportBlockList() +
                    createActiveSessionBlockList(isDebug, tos)

        /**
         * Returns the host-related card followed by a divider, so personal sections always start
         * after that divider.
         */
        private fun createImageBlockList(isHost: Boolean, currencySymbol: String): List<ProfileBlock> {
            return listOf(
                buildSecondImageBlock(isHost),
                Divider
            )
        }

        private fun createOwnSectionBlockList(pendingReviewsCount: Int): List<ProfileBlock> = listOf(
            GroupSection.WithoutCounter(ProfileItem.MyCredits, R.string.profile_window_buttons_credits),
            GroupSection.WithoutCounter(ProfileItem.PaymentMethods, R.string.profile_window_buttons_payments_methods),
            buildPendingReviewsGroupSection(pendingReviewsCount),
            GroupSection.WithoutCounter(ProfileItem.MetPeople, R.string.profile_window_buttons_people_met),
            GroupSection.WithoutCounter(ProfileItem.MyNetwork, R.string.profile_window_buttons_my_network),
            GroupSection.WithoutCounter(ProfileItem.PrivacySettings, R.string.profile_window_buttons_privacy),
            GroupSection.WithoutCounter(ProfileItem.PayoutData, R.string.profile_window_labels_cards_payout_title)
        )

        private fun createUsefulInformationBlockList(isHost: Boolean): List<ProfileBlock> = listOf(
                GroupLabel(R.string.menu_window_labels_info),
                GroupSection.WithoutCounter(ProfileItem.Community, R.string.menu_window_labels_community),
                GroupSection.WithoutCounter(ProfileItem.HowItWorks, R.string.menu_window_labels_how_it_works),
                buildUsefulInfoHostSection(isHost)
        )

        private fun createSupportBlockList(): List<ProfileBlock> = listOf(
            GroupLabel(R.string.menu_window_labels_help),
            GroupSection.WithoutCounter(ProfileItem.Faq, R.string.menu_window_labels_faq),
            GroupSection.WithoutCounter(ProfileItem.Support, R.string.menu_window_labels_support)
        )

        /**
         * The spread inserts one Dynamic row per Tos in list order between the label and the
         * delete row, and an empty list adds none. listOfNotNull drops the null that jwtSectionIf
         * gives outside debug, so the Jwt row appears only when isDebug is true.
         */
        private fun createActiveSessionBlockList(
            isDebug: Boolean,
            tos: List<Tos>
        ): List<ProfileBlock> = listOfNotNull(
            GroupLabel(R.string.menu_window_labels_session),
            *tos.map { GroupSection.Dynamic(ProfileItem.Tos, it.label, it.url) }.toTypedArray(),
            GroupSection.WithoutCounter(ProfileItem.DeleteAccount, R.string.menu_window_labels_delete),
            jwtSectionIf(isDebug),
            GroupSection.WithoutCounter(ProfileItem.Logout, R.string.menu_window_labels_signout)
        )

        private fun jwtSectionIf(isDebug: Boolean) = if (isDebug) {
            GroupSection.WithoutCounter(ProfileItem.Jwt, R.string.menu_window_labels_jwt)
        } else null

        /**
         * Hosts get the Organize row and everyone else the BecomeHost row, matching the item
         * chosen for the image card.
         */
        private fun buildUsefulInfoHostSection(isHost: Boolean) =
            if (isHost) {
                GroupSection.WithoutCounter(
                    ProfileItem.Organize,
                    R.string.profile_window_labels_cards_organize_title
                )

            } else {
                GroupSection.WithoutCounter(
                    ProfileItem.BecomeHost,
                    R.string.profile_window_labels_cards_host_title
                )
            }

        /**
         * The counter variant is used only for a positive count; zero or a negative count still
         * yields the same item and label without a counter, so the row is always present.
         */
        private fun buildPendingReviewsGroupSection(pendingReviewsCount: Int) =
            if (pendingReviewsCount > 0) {
                GroupSection.WithCounter(
                    profileItem = ProfileItem.PendingReviews,
                    counterValue = pendingReviewsCount,
                    sectionNameResId = R.string.profile_window_buttons_pending_reviews
                )
            } else {
                GroupSection.WithoutCounter(
                    profileItem = ProfileItem.PendingReviews,
                    sectionNameResId = R.string.profile_window_buttons_pending_reviews,
                )
            }

        /**
         * Both branches share the image, background and Right position; only the item and the
         * title and message strings differ.
         */
        private fun buildSecondImageBlock(isHost: Boolean) =
            if (isHost) {
                Image(
                    profileItem = ProfileItem.Organize,
                    imageResId = R.mipmap.user_host_image,
                    backgroundResId = R.mipmap.user_host_background,
                    titleResId = R.string.profile_window_labels_cards_organize_title to null,
                    subTitleResId = R.string.profile_window_labels_cards_organize_message to null,
                    imagePosition = Image.ImagePosition.Right
                )
            } else {
                Image(
                    profileItem = ProfileItem.BecomeHost,
                    imageResId = R.mipmap.user_host_image,
                    backgroundResId = R.mipmap.user_host_background,
                    titleResId = R.string.profile_window_labels_cards_host_title to null,
                    subTitleResId = R.string.profile_window_labels_cards_host_message to null,
                    imagePosition = Image.ImagePosition.Right
                )
            }
    }
}
