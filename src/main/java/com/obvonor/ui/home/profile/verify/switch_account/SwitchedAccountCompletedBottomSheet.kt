/*
 * Shows a bottom sheet that confirms the account switch, using the user exposed by
 * SwitchAccountCompletedViewModel to fill the avatar, full name, email and title. The binding is
 * inflated in onCreateView and then read by the collector set up in onViewCreated, so collection
 * must start after inflation. Null users are filtered out, so the fields stay as inflated until a
 * real user arrives.
 */
package com.obvonor.ui.home.profile.verify.switch_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.BottomsheetSwitchAccountCompletedBinding
import com.obvonor.utils.TransparentBackgroundBottomSheetDialogFragment
import kotlinx.coroutines.flow.filterNotNull
import org.koin.android.viewmodel.ext.android.viewModel

class SwitchedAccountCompletedBottomSheet : TransparentBackgroundBottomSheetDialogFragment() {

    private val viewModel: SwitchAccountCompletedViewModel by viewModel()
    private lateinit var binding: BottomsheetSwitchAccountCompletedBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomsheetSwitchAccountCompletedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each non-null user rewrites every field and sets the close listener again, so a later
        // emission replaces whatever an earlier one drew.
        collectWhenStarted(viewModel.user.filterNotNull()) { user ->
            Glide.with(binding.root)
                .load(user.avatar)
                .centerCrop()
                .into(binding.avatar)
            binding.userDisplayName.text = "${user.name} ${user.surname}"
            binding.userMail.text = user.email
            binding.closeButton.setOnClickListener {
                dismiss()
            }
            // The user's first name fills the placeholder in the changed_profile_subtitle string
            // resource.
            binding.title.text = getString(R.string.changed_profile_subtitle, user.name)
        }
    }
}
