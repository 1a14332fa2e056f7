/*
 * Lists the profile and menu entries and maps each one to string resource ids through extension
 * properties. title covers every constant and yields the entry's label. message gives a second
 * line of text only to BecomeHost and Organize, and null to the rest.
 */
package com.obvonor.model

import androidx.annotation.StringRes
import com.obvonor.R


/**
 * The constants carry no data of their own; their display text comes only from the title and
 * message properties below.
 */
enum class ProfileItem {
    BecomeHost,
    Organize,
    PaymentMethods,
    MyCredits,
    PendingReviews,
    MetPeople,
    Followers,
    Followed,
    MyNetwork,
    CreateEvents,
    ManageEvents,
    Community,
    HowItWorks,
    RequestInfos,
    RequestItAssist,
    Feedback,
    Tos,
    TosHost,
    Privacy,
    DeleteAccount,
    Logout,
    Billing,
    BillingMethods,
}

@get:StringRes
val ProfileItem.title: Int
    get() =
        when (this) {
            ProfileItem.BecomeHost -> R.string.profile_window_labels_cards_host_title
            ProfileItem.Organize -> R.string.profile_window_labels_cards_organize_title
            ProfileItem.PaymentMethods -> R.string.profile_window_buttons_payments_methods
            ProfileItem.MyCredits -> R.string.profile_window_buttons_credits
            ProfileItem.PendingReviews -> R.string.profile_window_buttons_pending_reviews
            ProfileItem.MetPeople -> R.string.profile_window_buttons_people_met
            ProfileItem.Followers -> R.string.profile_window_buttons_my_followers
            ProfileItem.Followed -> R.string.profile_window_buttons_my_following
            ProfileItem.MyNetwork -> R.string.profile_window_buttons_my_network
            ProfileItem.CreateEvents -> R.string.profile_window_buttons_organize
            ProfileItem.ManageEvents -> R.string.profile_window_buttons_organized
            ProfileItem.Community -> R.string.menu_window_labels_community
            ProfileItem.HowItWorks -> R.string.menu_window_labels_how_it_works
            ProfileItem.RequestInfos -> R.string.menu_window_labels_info
            ProfileItem.RequestItAssist -> R.string.menu_window_labels_need_help
            ProfileItem.Feedback -> R.string.menu_window_labels_feedback
            ProfileItem.Tos -> R.string.menu_window_labels_tos
            ProfileItem.TosHost -> R.string.profile_window_buttons_terms_and_conditions
            ProfileItem.Privacy -> R.string.menu_window_labels_privacy
            ProfileItem.DeleteAccount -> R.string.menu_window_labels_delete
            ProfileItem.Logout -> R.string.menu_window_labels_signout
            ProfileItem.Billing -> R.string.profile_window_labels_cards_billing_title
            ProfileItem.BillingMethods -> R.string.billing_window_payment_methods_title
        }

/**
 * The else branch returns null for every constant except the two card entries. A new constant
 * therefore compiles without a message, and callers must handle null as meaning no text.
 */
@get:StringRes
val ProfileItem.message: Int?
    get() =
        when (this) {
            ProfileItem.BecomeHost -> R.string.profile_window_labels_cards_host_message
            ProfileItem.Organize -> R.string.profile_window_labels_cards_organize_message
            else -> null
        }
