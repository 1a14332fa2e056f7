/*
 * Shows a paged list of a crew's members, with the crew, admins-only and banned-only filters taken
 * from navigation arguments and passed to the view model. Paging data from the view model's items
 * flow goes into the adapter, and the adapter's load state switches between a loading screen and
 * the list. Tapping a member opens an action bottom sheet when the view model allows a menu, or
 * otherwise opens that member's profile. Child fragments report back through two result keys: one
 * reloads the whole list, the other opens a profile.
 */
package com.obvonor.ui.home.menu.host.crew.chat.details.members

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import com.obvonor.HomeNavGraphDirections
import com.obvonor.databinding.FragmentCrewMembersBinding
import com.obvonor.model.CrewMemberResponse
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.menu.host.crew.chat.details.members.actions.CrewMemberBottomSheet
import kotlinx.coroutines.flow.filterNotNull
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CrewDetailsMembersFragment : ObvonorFragment() {

    private val args by navArgs<CrewDetailsMembersFragmentArgs>()

    private val viewModel: CrewDetailsMembersViewModel
            by viewModel { parametersOf(args.crew, args.adminsOnly, args.bannedOnly) }

    /**
     * Lazy, so the view model, and through it the navigation args, are only read on first use. The
     * bannedOnly flag is fixed when the adapter is built.
     */
    private val adapter by lazy { CrewDetailsMembersAdapter(viewModel.bannedOnly) }

    private lateinit var binding: FragmentCrewMembersBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate on the child manager, so results posted by the bottom sheet shown
        // below reach this fragment. A bundle without a member is ignored.
        childFragmentManager.setFragmentResultListener("crewMemberResult", this) { _,
                resultBundle ->

            val crewMember = resultBundle.getParcelable<CrewMemberResponse>("crewMember")
            crewMember ?: return@setFragmentResultListener
            val crewMemberPos = resultBundle.getInt("crewMemberPosition")

            // Refresh reloads every page from the paging source.
            adapter.refresh() //todo update the item, not refresh the whole list
        }

        childFragmentManager.setFragmentResultListener("crewMemberProfile", this) { _,
                                                                                  resultBundle ->
            val crewMember = resultBundle.getParcelable<CrewMemberResponse>("crewMember") ?: return@setFragmentResultListener
            // The current user's own entry never opens a profile.
            if (crewMember.id != viewModel.getUserId()) {
                navigate(HomeNavGraphDirections.toComehomerProfile(crewMember.id))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentCrewMembersBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When embedded, the app bar and search are hidden and an inline title is shown instead.
        // Search is also hidden for the banned-only list.
        binding.appBar.isVisible = !args.isEmbebbed
        binding.searchContainer.isVisible = !args.isEmbebbed && !args.bannedOnly
        binding.titleView.isVisible = args.isEmbebbed

        binding.toolbarBack.setOnClickListener { popBackStack() }

        binding.toolbarTitle.setText(args.title)

        binding.recyclerView.adapter = adapter

        binding.clearSearch.setOnClickListener { binding.search.setText("") }

        adapter.listener = { crewMember, position ->
            if (viewModel.shouldShowMenu(crewMember)) {
                CrewMemberBottomSheet.create(crewMember, viewModel.crewResponse,
                    position).show(childFragmentManager)
            } else {
                if (crewMember.id != viewModel.getUserId()) {
                    navigate(HomeNavGraphDirections.toComehomerProfile(crewMember.id))
                }
            }
        }

        // Only the refresh state is checked, so append loads at the list's end keep the list
        // visible.
        adapter.loadStateFlow.collectWhenStarted {
            val isLoading = it.refresh is LoadState.Loading
            binding.loadingScreen.root.isVisible = isLoading
            binding.recyclerView.isVisible = !isLoading
        }

        // Nulls are dropped, so nothing is submitted until the view model emits paging data.
        viewModel.items.filterNotNull().collectWhenStarted {
            adapter.submitData(it)
        }
    }
}
