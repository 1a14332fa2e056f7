/*
 * Reuses the shared step layout for the first e-mail page, hiding the phone hint and labelling the
 * button to send a code. Each tap sends the trimmed field text through ProfileViewModel and
 * observes the result of that request. An error appears on the text field, and success calls
 * step1Success on the sheet view model. Both view models are obtained with sharedViewModel, so
 * they are the activity's instances, shared with the enclosing sheet and its other page.
 */
package com.obvonor.ui.home.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvonor.R
import com.obvonor.databinding.EditProfileStep2Binding
import com.obvonor.repos.auth.CodeRequestResponse
import com.obvonor.network.Failure
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.ObvonorFragment
import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * First page of the e-mail change: the new address is sent, and once the server has mailed the code
 * the sheet moves on to the code page.
 */
class EditMailStep2Fragment : ObvonorFragment() {

    private lateinit var binding: EditProfileStep2Binding

    private val viewModel: EditProfileBottomsheetViewModel by sharedViewModel()
    private val profileViewModel: ProfileViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditProfileStep2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.setText(R.string.edit_mail_window_title)
        binding.phoneHint.visibility = View.GONE
        binding.confirmButton.setText(R.string.edit_profile_buttons_send_code)
        binding.confirmButton.setOnClickListener {
            profileViewModel.sendNewEmail(binding.textfield.text.toString().trim()).observe(viewLifecycleOwner, ObvonorObserver(
                onError = { error: Failure -> binding.textfield.error = error.error.description },
                onDataSuccess = { _: CodeRequestResponse -> viewModel.step1Success() }
            ))
        }
    }
}
