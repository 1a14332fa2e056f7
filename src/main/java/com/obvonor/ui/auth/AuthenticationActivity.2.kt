package com.obvonor.ui.auth

import androidx.fragment.app.Fragment

private const val TAG = "AuthenticationActivity"
const val MERGE_SCENARIO = "merge"
const val SIGNUP_SCENARIO = "signup"
const val SOCIAL_SCENARIO = "social"

/**
 * Does nothing unless the host is an AuthenticationActivity. requireActivity throws if the
 * fragment is detached.
 */
fun Fragment.showAuthActionBar(progress: Int? = null) {
    (requireActivity() as? AuthenticationActivity)?.apply {
        setAuthProgress(progress)
        supportActionBar?.show()
    }
}

fun Fragment.hideAuthActionBar() = (requireActivity() as? AuthenticationActivity)?.supportActionBar?.hide()
