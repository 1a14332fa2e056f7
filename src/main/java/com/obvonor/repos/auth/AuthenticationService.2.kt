package com.obvonor.repos.auth

/**
 * Provider names are kept as lowercase string constants.
 */
const val PROVIDER_APPLE = "apple"
const val PROVIDER_FACEBOOK = "facebook"
const val PROVIDER_GOOGLE = "google"
