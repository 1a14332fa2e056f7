package com.obvonor.ui.home.profile.crm

/**
 * File-private, so this constant cannot clash with other TAG constants in the package.
 */
private const val TAG = "CovidFragment"
