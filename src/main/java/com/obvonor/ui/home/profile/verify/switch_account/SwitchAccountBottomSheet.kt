/*
 * Bottom sheet that shows the current account from its navigation arguments and asks the view
 * model to switch accounts. The view model gets the user, phone and code arguments through Koin.
 * The positive button starts the switch, and a completion event closes the sheet and posts an
 * empty fragment result so the caller can react.
 */
package com.obvonor.ui.home.profile.verify.switch_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.obvonor.databinding.BottomsheetSwitchAccountBinding
import com.obvonor.utils.TransparentBackgroundBottomSheetDialogFragment
import com.obvonor.widgets.loadingbutton.LoadingButton
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SwitchAccountBottomSheet : TransparentBackgroundBottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; isLoading and onViewCreated read it, so neither may run before
     * inflation.
     */
    private lateinit var binding: BottomsheetSwitchAccountBinding

    protected val navController: NavController by lazy { findNavController() }

    private val args: SwitchAccountBottomSheetArgs by navArgs()
    private val viewModel: SwitchAccountViewModel by viewModel {
        parametersOf(
            args.user,
            args.phone,
            args.code,
        )
    }

    // Toggles the loading state of the positive button
    override val isLoading: (Boolean) -> Unit = { loading ->
        LoadingButton.setLoading(binding.changePositiveButton, loading)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetSwitchAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLoadingWithBaseViewModel(viewModel)

        // Dismisses before posting the result; the empty bundle carries no data, so the key
        // SWITCH_ACCOUNT_COMPLETED is the only signal.
        collectWhenStarted(viewModel.onCompleted) {
            dismiss()
            setFragmentResult("SWITCH_ACCOUNT_COMPLETED", bundleOf())
        }

        with(binding) {
            // Current account
            Glide.with(root).load(args.user.avatar).centerCrop().into(changeUserAvatar)
            changeUserDisplayName.text = args.user.display_name
            changeUserMail.text = args.user.email

            // Switch account
            changePositiveButton.setOnClickListener { viewModel.switchAccount() }
        }
    }
}
