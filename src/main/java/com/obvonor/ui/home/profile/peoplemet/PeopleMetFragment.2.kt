package com.obvonor.ui.home.profile.peoplemet

/**
 * Private to this file, so other files may declare their own TAG.
 */
private const val TAG = "PeopleMetFragment"
