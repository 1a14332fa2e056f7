/*
 * Host variant of CrewFragment: sets host mode, supplies its own CrewListPagingAdapter, and shows
 * the back button, the new-crew button and the empty state's create-crew button.
 */
package com.obvonor.ui.home.menu.host.crew.crews_list

import android.view.View

class HostCrewFragment : CrewFragment() {

    override var isHost = true

    override val adapter = CrewListPagingAdapter()

    override fun toolBarVisibility() {
        binding.includeToolbar.toolbarBack.visibility = View.VISIBLE
        binding.includeToolbar.toolbarNewCrew.visibility = View.VISIBLE
        binding.includeNoCrew.btnCreateCrew.visibility = View.VISIBLE
    }
}
