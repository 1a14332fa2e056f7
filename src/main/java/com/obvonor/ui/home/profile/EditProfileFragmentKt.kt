package com.obvonor.ui.home.profile

/**
 * A private top-level constant, visible only inside this file.
 */
private const val TAG = "EditProfileFragment"
