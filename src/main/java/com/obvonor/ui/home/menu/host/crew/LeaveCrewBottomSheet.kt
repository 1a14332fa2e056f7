/*
 * Shows a confirmation bottom sheet for leaving the crew whose id is stored in the arguments by
 * newInstance. Tapping leave hands that id to LeaveCrewViewModel.leaveCrew. The sheet then reacts
 * to the view model's LiveData. Loading state locks the sheet. Success sends a local broadcast,
 * dismisses the sheet and pops the crew screens off the navigation back stack.
 */
package com.obvonor.ui.home.menu.host.crew

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.obvonor.R
import com.obvonor.databinding.BottomsheetLeaveCrewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.viewmodel.ext.android.viewModel

class LeaveCrewBottomSheet : BottomSheetDialogFragment() {

    private val viewModel: LeaveCrewViewModel by viewModel()

    private lateinit var binding: BottomsheetLeaveCrewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetLeaveCrewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancel.paint.isUnderlineText = true

        // While loading is true, the sheet cannot be cancelled by back press or outside tap and
        // the cancel link has no listener, so the leave request cannot be abandoned midway; false
        // restores both.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.leave.setLoading(it)

            isCancelable = !it

            if (it) {
                binding.cancel.setOnClickListener(null)
            } else {
                binding.cancel.setOnClickListener {
                    dismiss()
                }
            }
        }

        // Runs on any posted value without checking it. Local receivers of "crewJoinedIntent" get
        // this crew id with crewJoined false, so they can show the user as no longer a member.
        viewModel.isSuccess.observe(viewLifecycleOwner) {
            val callBack = Intent("crewJoinedIntent")
            callBack.putExtra("crewId", arguments?.getString("crewId"))
            callBack.putExtra("crewJoined", false)

            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(callBack)
            dismiss()
            closeCrew(findNavController())
        }

        viewModel.isFailure.observe(viewLifecycleOwner) {

        }

        binding.cancel.setOnClickListener {
            dismiss()
        }

        binding.leave.setOnClickListener {
            // If the arguments hold no crewId, the tap does nothing.
            arguments?.getString("crewId")?.let {
                viewModel.leaveCrew(it)
            }
        }
    }

    // Pops every back stack entry from the first crew destination to the top.
    private fun closeCrew(navController: NavController) {
        val titles = navController.currentBackStack.value.map { it.destination.displayName }
        val crewRouteIndex =
            navController.currentBackStack.value.indexOfFirst { it.destination.displayName.contains("crew") }
        // Pops as many entries as sit from the first crew destination to the top; for example, a
        // stack of 5 with the first crew entry at index 2 pops 3 times.
        for (i in 0 until (navController.currentBackStack.value.size - crewRouteIndex)) {
            findNavController().popBackStack()
        }
    }

    override fun getTheme(): Int = R.style.CustomBottomSheetDialogTheme

    companion object {
        /**
         * The id stored here is read both by the leave click and by the success broadcast.
         */
        fun newInstance(
            crewId: String
        ): LeaveCrewBottomSheet {
            val fragment = LeaveCrewBottomSheet()
            val bundle = Bundle().apply {
                putString("crewId", crewId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
