/*
 * Shows a crew's details screen as a stack of child fragments built from the blocks that the crew
 * view model emits. The view model is resolved with the crewId argument. Each emission of its
 * block list first removes every child tracked in the fragments list, then adds one child per
 * block into the same container, in list order. The two extension functions at the bottom wrap
 * single add and remove transactions on the child fragment manager, and onDestroy removes whatever
 * children are still tracked.
 */
package com.obvonor.ui.home.menu.host.crew.chat.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.obvonor.R
import com.obvonor.databinding.FragmentCrewDetailsMainBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.menu.host.crew.chat.CrewBlock
import com.obvonor.ui.home.menu.host.crew.chat.CrewChatViewModel
import com.obvonor.ui.home.menu.host.crew.chat.details.members.CrewDetailsMembersFragment
import com.obvonor.ui.home.menu.host.crew.chat.details.members.CrewDetailsMembersFragmentArgs
import com.obvonor.ui.home.menu.host.crew.chat.details.sections.CrewDetailsSectionFragment
import com.obvonor.ui.home.menu.host.crew.chat.details.sections.notifications.CrewDetailsNotificationsFragment
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CrewDetailsFragment : ObvonorFragment() {
    private lateinit var binding: FragmentCrewDetailsMainBinding
    /**
     * Koin passes the crewId string from this fragment's arguments as the view model parameter; it
     * is null when there are no arguments or no such key.
     */
    private val viewModel: CrewChatViewModel by viewModel { parametersOf(arguments?.getString("crewId")) }

    /**
     * Children this fragment added, or adopted after a restore, in insertion order;
     * removeFragments uses only this list, so a child missing from it survives later emissions.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()

    /**
     * Queues one remove transaction per tracked child, then empties the list so the next emission
     * starts from zero; an empty list does nothing.
     */
    private fun removeFragments() {
        fragments.forEach { f ->
            removeFragment(f)
        }
        fragments.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentCrewDetailsMainBinding.inflate(inflater, container, false)
        .also { binding = it }.apply {

            // Children restored by the child manager after recreation are tracked so that the
            // next emission removes them; restored section children get this view model again.
            childFragmentManager.fragments
                .filter { f -> f.id == R.id.container && f !in fragments }
                .forEach { f ->
                    if (f is CrewDetailsSectionFragment) f.viewModel = viewModel
                    fragments.add(f)
                }

            // Observed with the view lifecycle, so a recreated view does not stack duplicate
            // observers; e.g. an emission of [Header, Section, Section] after an earlier [Header]
            // removes one child and adds three, queued in that order.
            viewModel.crewBlockLivedata.observe(viewLifecycleOwner) {
                removeFragments()

                it.forEach { block ->
                    when (block) {
                        is CrewBlock.Notifications -> {
                            val fragment = CrewDetailsNotificationsFragment()
                            // Receives this fragment's own arguments bundle, so it sees the same
                            // crewId key.
                            fragment.arguments = arguments
                            fragments.add(fragment)
                            addFragment(R.id.container, fragment)
                        }
                        is CrewBlock.Header -> {
                            val fragment = CrewDetailsHeaderFragment()
                            // bundleOf throws IllegalArgumentException if the header's type is not
                            // one a Bundle can hold.
                            fragment.arguments = bundleOf("header" to block.header)
                            fragments.add(fragment)
                            addFragment(R.id.container, fragment)
                        }
                        is CrewBlock.Admin -> {
                            val fragment = CrewDetailsMembersFragment()
                            // Requires crewLivedata to already hold a crew when an Admin block
                            // arrives, or the !! throws; the block's admin value is turned into
                            // the title and the child is flagged admins-only and embedded.
                            fragment.arguments = CrewDetailsMembersFragmentArgs(
                                crew = viewModel.crewLivedata.value!!,
                                title = block.admin.toString(),
                                adminsOnly = true,
                                isEmbebbed = true
                            ).toBundle()
                            fragments.add(fragment)
                            addFragment(R.id.container, fragment)
                        }
                        is CrewBlock.Section -> {
                            val fragment = CrewDetailsSectionFragment()
                            fragment.arguments = bundleOf("section" to block.section)
                            // The view model is assigned directly rather than passed through
                            // arguments, which is why restored section children must be reassigned
                            // in the loop above.
                            fragment.viewModel = viewModel
                            fragments.add(fragment)
                            addFragment(R.id.container, fragment)
                        }
                    }
                }
            }
        }.root

    override fun onStart() {
        super.onStart()

        // Set on every start, replacing the previous listener; back pops this screen off the back
        // stack.
        binding.toolbarBack.setOnClickListener {
            popBackStack()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Removes the tracked children when this fragment is destroyed, through the same
        // state-loss-tolerant commit used for adding them.
        removeFragments()
    }
}

// Adds a child fragment into the given container of this fragment's layout
fun Fragment.addFragment(parent: Int, fragment: Fragment) {
    val fm = childFragmentManager
    val transaction = fm.beginTransaction()
    transaction.add(parent, fragment)
    // commitAllowingStateLoss schedules the commit asynchronously and does not throw after state
    // has been saved, but the change can be lost if that saved state is later restored.
    transaction.commitAllowingStateLoss()
}

/**
 * Counterpart of addFragment: removes one child through this fragment's child manager with the
 * same kind of commit.
 */
fun Fragment.removeFragment(fragment: Fragment) {
    val fm = childFragmentManager
    val transaction = fm.beginTransaction()
    transaction.remove(fragment)
    transaction.commitAllowingStateLoss()
}
