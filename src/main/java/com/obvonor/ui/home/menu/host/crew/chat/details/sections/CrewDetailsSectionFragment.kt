/*
 * Shows one section of a crew's details screen as a list of action rows and handles taps on them.
 * The section, with its title and items, comes from the "section" argument. The shared
 * CrewChatViewModel must be assigned by the owner before any tap or editor result, since both read
 * it. Taps open the member list, the share or leave sheets, a support ticket or the crew editor,
 * and a successful return from the editor reloads the crew.
 */
package com.obvonor.ui.home.menu.host.crew.chat.details.sections

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.obvonor.R
import com.obvonor.databinding.FragmentCrewMembersBinding
import com.obvonor.model.CrewResponse
import com.obvonor.model.TicketType
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.menu.host.crew.LeaveCrewBottomSheet
import com.obvonor.ui.home.menu.host.crew.chat.CrewBlock
import com.obvonor.ui.home.menu.host.crew.chat.CrewChatViewModel
import com.obvonor.ui.home.menu.host.crew.chat.CrewItem
import com.obvonor.ui.home.menu.host.crew.chat.details.CrewDetailsFragmentDirections
import com.obvonor.ui.home.menu.host.crew.creation.CreateCrewActivity
import com.obvonor.ui.home.menu.host.crew.share.CrewShareBottomSheet
import com.brasavia.moshikotlinextensions.MoshiExtensions

class CrewDetailsSectionFragment : ObvonorFragment() {

    private lateinit var binding: FragmentCrewMembersBinding
    /**
     * Set only from the "section" argument; if that argument is absent, onViewCreated fails when
     * it first reads this property.
     */
    lateinit var sectionBlock: CrewBlock.SectionItem

    /**
     * Registered in a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires; only RESULT_OK triggers a reload.
     */
    private val createCrewForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK)
                viewModel.loadData()
        }

    lateinit var viewModel: CrewChatViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentCrewMembersBinding.inflate(inflater, container, false)

        arguments?.getParcelable<CrewBlock.SectionItem>("section")?.let {
            sectionBlock = it
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = CrewDetailsSectionAdapter()
        binding.recyclerView.adapter = adapter

        binding.apply {
            appBar.visibility = View.GONE
            loadingScreen.root.visibility = View.GONE
            searchContainer.visibility = View.GONE
            // The title is a string resource id and is resolved here.
            titleView.text = getString(sectionBlock.title)
            recyclerView.isNestedScrollingEnabled = false
        }

        adapter.addItems(sectionBlock.items)

        // Kinds of CrewItem not matched below are ignored.
        adapter.listener = { _, item, _ ->
            when (item) {
                CrewItem.Participants, CrewItem.Unban -> {
                    // Assumes the crew has already loaded; a null value throws here, and the same
                    // holds for Edit.
                    val value = viewModel.crewLivedata.value!!
                    val title = getString(
                        if (item == CrewItem.Unban)
                            R.string.crew_details_unblock_title
                        else
                            R.string.crew_details_members_title
                    )
                    // Unban and Participants open the same member screen and differ only in the
                    // title and in the last flag, which is true for Unban.
                    val action =
                        CrewDetailsFragmentDirections.toCrewMembers(
                            value, title,
                            false, item == CrewItem.Unban
                        )
                    navigate(action)
                }
                CrewItem.Link -> {
                    // A crew with no invite link still opens the share sheet, with an empty
                    // string.
                    val link = viewModel.crewLivedata.value?.invite_link ?: ""
                    CrewShareBottomSheet.newInstance(link).show(parentFragmentManager, "CrewShareBottomSheet")
                }
                CrewItem.Edit -> {
                    val intent = Intent(requireContext(), CreateCrewActivity::class.java)
                    // The whole crew is passed to the editor as JSON
                    val json = MoshiExtensions.moshi.adapter(CrewResponse::class.java).toJson(viewModel.crewLivedata.value!!)
                    // The extra is named crewId but carries the whole serialized crew; the
                    // editor's result arrives in createCrewForResult.
                    intent.putExtra("crewId", json)
                    createCrewForResult.launch(intent)
                }
                CrewItem.Report -> {
                    // Files a tech-support ticket whose text is the report message, then a space,
                    // then the crew id.
                    navigate(
                        CrewDetailsFragmentDirections.toCrm(
                            TicketType.TechSupport,
                            null,
                            getString(com.obvonor.R.string.crew_report_error_text) + " " + viewModel.crewId
                        )
                    )
                }
                CrewItem.Quit -> {
                    // Leaving is handed to the bottom sheet, which receives only the crew id.
                    LeaveCrewBottomSheet.newInstance(viewModel.crewId).show(parentFragmentManager, "CrewLeave")
                }
                else -> {}
            }
        }
    }
}
