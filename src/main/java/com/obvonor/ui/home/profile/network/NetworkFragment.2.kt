package com.obvonor.ui.home.profile.network

private const val TAG = "NetworkFragment"

/**
 * Tab keys. FOLLOWERS matches the default destTab in toNetworkFragment.
 */
const val MATCHES = "matches"
const val FOLLOWERS = "followers"
const val FOLLOWING = "following"
