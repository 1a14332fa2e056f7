/*
 * Suspends while the fragment's view model refreshes the current profile.
 */
package com.obvonor.ui.home.profile

internal suspend fun refreshProfile(
  fragment: ProfileFragment
) = fragment.viewModel.refreshMe()
