/*
 * Lets the user pick a gender for a friend joining a ticket and then hands the created friend back
 * or moves on to pre-checkout. Clicks only forward to AddFriendToTicketViewModel, and every
 * visible state (selection, disabled options, button loading) is redrawn from its flows while the
 * view is started. The view model is built from the navigation arguments eventId and
 * returnByResult. When the add completes, returnByResult picks the exit: with it, a fragment
 * result is sent and the screen pops; without it, navigation goes to pre-checkout. If no ticket is
 * available, a toast is shown and the screen pops.
 */
package com.obvonor.ui.invitation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obvonor.R
import com.obvonor.databinding.FragmentAddFriendToTicketBinding
import com.obvonor.model.Gender
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.HomeActivity
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AddFriendToTicketFragment : ObvonorFragment() {

    private lateinit var binding: FragmentAddFriendToTicketBinding
    private val args: AddFriendToTicketFragmentArgs by navArgs()
    /**
     * Created lazily on first access, so the navigation arguments must already be attached when
     * setupErrorWithBaseViewModel first reads it.
     */
    private val viewModel: AddFriendToTicketViewModel by viewModel {
        parametersOf(args.eventId, args.returnByResult)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddFriendToTicketBinding.inflate(layoutInflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        (requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            navController.popBackStack()
        }

        setupErrorWithBaseViewModel(viewModel)
        binding.viewModel = viewModel
        binding.maleView.setOnClickListener {
            viewModel.onGenderChanged(Gender.Male)
        }
        binding.femaleView.setOnClickListener {
            viewModel.onGenderChanged(Gender.Female)
        }
        binding.addButton.setOnClickListener {
            viewModel.add()
        }
        // Both options are derived from the one gender value, so at most one shows as selected; a
        // value matching neither clears both.
        collectWhenStarted(viewModel.gender) { gender ->
            binding.maleView.itemSelected = gender == Gender.Male
            binding.femaleView.itemSelected = gender == Gender.Female
        }
        collectWhenStarted(viewModel.maleEnabled) { isEnabled ->
            binding.maleView.isDisabled = isEnabled.not()
        }
        collectWhenStarted(viewModel.femaleEnabled) { isEnabled ->
            binding.femaleView.isDisabled = isEnabled.not()
        }
        collectWhenStarted(viewModel.addLoading) { isVisible ->
            binding.addButton.setLoading(isVisible)
        }
        collectWhenStarted(viewModel.addComplete) { friend ->
            if (args.returnByResult) {
                val bundle = Bundle()
                bundle.putSerializable("friend", friend)
                setFragmentResult("addFriend", bundle)
                findNavController().popBackStack()
            } else {
                // The true argument is passed positionally with the eventId and the new friend to
                // the pre-checkout destination.
                val direction = AddFriendToTicketFragmentDirections.toPreCheckout(
                    args.eventId,
                    true,
                    friend
                )
                navigate(direction)
            }
        }
        collectWhenStarted(viewModel.noneAvailable) {
            Toast.makeText(
                requireContext(),
                getString(R.string.buy_for_a_friend_add_friend_no_ticket_available_message),
                Toast.LENGTH_SHORT
            ).show()
            popBackStack()
        }
        // The range is formatted as min-max, so a min of 18 and a max of 25 gives "18-25" for the
        // title string.
        binding.ageRangeTitle.text =
            getString(
                R.string.buy_for_a_friend_add_friend_confirm_age_range_title,
                "${args.ageRange.min}-${args.ageRange.max}"
            )
    }
}

const val KEY_ADD_FRIEND_RESULT_REQUEST_CODE = "addFriend"
const val KEY_ADD_FRIEND_RESULT_DATA = "friend"
