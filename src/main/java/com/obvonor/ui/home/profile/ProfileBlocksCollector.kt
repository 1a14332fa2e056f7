/*
 * Shows each emitted list of profile blocks in the fragment's recycler.
 */
package com.obvonor.ui.home.profile

import kotlinx.coroutines.flow.FlowCollector

internal class ProfileBlocksCollector(
  private val fragment: ProfileFragment
) : FlowCollector<List<ProfileBlock>> {

  override suspend fun emit(value: List<ProfileBlock>) {
    // Each emission replaces the whole adapter rather than updating the existing one.
    fragment.dataBinding.recyclerProfile.adapter =
      ProfileAdapter(value) { fragment.elementClicked(it) }
  }
}
