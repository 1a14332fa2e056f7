package com.obvonor.model

/**
 * Ordinals and values() follow declaration order, so reordering entries shifts both.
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
