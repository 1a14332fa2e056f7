/*
 * Shows a bottom sheet of actions for one crew member, built from the crew, member and position
 * passed to create. The view model supplies the action list and runs whichever item is tapped,
 * then reports back through its responseToUi stream. Results return to the caller through the
 * fragment result API under one of two keys, after which the sheet dismisses itself. Errors only
 * show a toast and leave the sheet open.
 */
package com.obvonor.ui.home.menu.host.crew.chat.details.members.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.obvonor.R
import com.obvonor.databinding.BottomsheetCrewActionsBinding
import com.obvonor.model.CrewMemberResponse
import com.obvonor.model.CrewResponse
import com.obvonor.utils.TransparentBackgroundBottomSheetDialogFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CrewMemberBottomSheet : TransparentBackgroundBottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetCrewActionsBinding

    private var job: Job? = null

    /**
     * The view model gets the crew first and the member second, both read from the arguments that
     * create puts in place.
     */
    private val viewModel: CrewDetailsActionsViewModel by viewModel {
        parametersOf(
            arguments?.get(CREW_KEY),
            arguments?.get(CREW_MEMBER_KEY)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomsheetCrewActionsBinding.inflate(inflater, container, false)

        viewModel.getActions().forEach {
            val adapter = CrewDetailsActionsAdapter()
            adapter.addItems(viewModel.getActions())
            binding.recyclerView.adapter = adapter

            // A tap passes only the item to the view model and ignores the other two values. The
            // view model answers through responseToUi rather than by returning a value here.
            adapter.listener = { _, item, _ ->
                viewModel.executeAction(item)
            }
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Collection runs only between onStart and onStop. The job is kept so that onStop can
        // cancel it, so no result is set and no dismiss happens while the sheet is stopped.
        job = lifecycleScope.launch {
            viewModel.responseToUi.collect { action ->
                when (action) {
                    is CrewDetailsActionsViewModel.UIAction.Dismiss -> {
                        // The caller gets the member back together with the position it passed to
                        // create, so it can find that row. The position is null only if the
                        // arguments are missing.
                        setFragmentResult(
                            RESULT_KEY,
                            bundleOf(
                                CREW_MEMBER_KEY to action.item,
                                CREW_MEMBER_KEY_POSITION to
                                        arguments?.getInt(CREW_MEMBER_KEY_POSITION)
                            )
                        )
                        dismiss()
                    }

                    is CrewDetailsActionsViewModel.UIAction.ShowUser -> {
                        // A profile request uses its own result key and carries only the member,
                        // not the position.
                        setFragmentResult(
                            RESULT_SHOW_PROFILE_KEY,
                            bundleOf(
                                CREW_MEMBER_KEY to action.item
                            )
                        )
                        dismiss()
                    }

                    is CrewDetailsActionsViewModel.UIAction.ShowErrorScreen ->
                        Toast.makeText(requireContext(), R.string.generic_error_message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onStop() {
        job?.cancel()
        super.onStop()
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    companion object {
        const val RESULT_KEY = "crewMemberResult"
        private const val CREW_KEY = "crewResponse"
        const val CREW_MEMBER_KEY = "crewMember"
        const val CREW_MEMBER_KEY_POSITION = "crewMemberPosition"

        const val RESULT_SHOW_PROFILE_KEY = "crewMemberProfile"

        /**
         * Member and crew are stored as Parcelables. The position is stored as an Int and is
         * returned unchanged in the dismiss result.
         */
        fun create(
            crewMember: CrewMemberResponse,
            crewResponse: CrewResponse,
            position: Int
        ): CrewMemberBottomSheet {
            val fragment = CrewMemberBottomSheet()

            val bundle = Bundle()
            bundle.putParcelable(CREW_MEMBER_KEY, crewMember)
            bundle.putParcelable(CREW_KEY, crewResponse)
            bundle.putInt(CREW_MEMBER_KEY_POSITION, position)

            fragment.arguments = bundle

            return fragment
        }
    }
}
