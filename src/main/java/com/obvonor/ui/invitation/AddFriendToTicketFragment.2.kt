package com.obvonor.ui.invitation

/**
 * The sender and the receiver of this result must both use these same key strings.
 */
const val KEY_ADD_FRIEND_RESULT_REQUEST_CODE = "addFriend"
const val KEY_ADD_FRIEND_RESULT_DATA = "friend"
