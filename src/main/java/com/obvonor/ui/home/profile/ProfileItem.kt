/*
 * Declares seventeen constants with no fields or methods; their ordinals follow declaration order.
 */
package com.obvonor.ui.home.profile

/**
 * Profile menu entries
 */
enum class ProfileItem {
  BecomeHost,
  Organize,
  PaymentMethods,
  PayoutData,
  MyCredits,
  PendingReviews,
  MetPeople,
  MyNetwork,
  Community,
  HowItWorks,
  Faq,
  Support,
  Tos,
  PrivacySettings,
  DeleteAccount,
  Logout,
  Jwt
}
