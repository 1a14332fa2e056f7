/*
 * Runs the third email-change step, where the user types a verification code into five
 * single-character fields. The code is sent for checking once the last field is filled. A shared
 * ProfileViewModel supplies the countdown, the new address and the check request. The shared
 * EditProfileBottomsheetViewModel receives step2Success on a correct code, or step2Expire when the
 * countdown ends first.
 */
package com.obvonor.ui.home.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import com.obvonor.R
import com.obvonor.databinding.EditProfileStep3MailBinding
import com.obvonor.model.User
import com.obvonor.network.ObvonorObserver
import com.obvonor.network.Failure
import com.obvonor.ui.ObvonorFragment
import org.koin.android.viewmodel.ext.android.sharedViewModel

class EditMailStep3Fragment : ObvonorFragment() {

    private lateinit var binding: EditProfileStep3MailBinding

    private val viewModel: EditProfileBottomsheetViewModel by sharedViewModel()
    private val profileViewModel: ProfileViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = EditProfileStep3MailBinding.inflate(inflater, container, false).apply {
            // Binding to the view lifecycle lets LiveData-backed layout expressions refresh and
            // stop with the view rather than the fragment.
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starting false lets the last-digit callback submit and lets expiry clear the fields.
        binding.alreadyVerified = false

        setupListeners()

        profileViewModel.codeTimer.observe(viewLifecycleOwner, Observer { time ->
            // A timer value of -1 means the code has expired
            val isExpired = time == -1L
            binding.expired = isExpired
            // Expiry is skipped once alreadyVerified is true, so a verified code is not wiped.
            if (isExpired && binding.alreadyVerified != true) {
                viewModel.step2Expire()
                binding.code1.text.clear()
                binding.code2.text.clear()
                binding.code3.text.clear()
                binding.code4.text.clear()
                binding.code5.text.clear()
            } else {
                // Seconds are split for the string; for example 125 gives 2 minutes and 5 seconds,
                // followed by the new address.
                binding.textCountdown.text = HtmlCompat.fromHtml(
                        getString(R.string.common_labels_code_resend_forbidden_minutes_seconds, time / 60, time % 60, profileViewModel.newMail),
                        HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        })
    }

    fun verifyCode(code: String) {
        // Each call starts a fresh request and observation; a failure puts its description into
        // the layout's error variable.
        profileViewModel.verifyEmailCode(profileViewModel.newMail, code).observe(viewLifecycleOwner, ObvonorObserver(
                onError = { error: Failure -> binding.error = error.error.description },
                onDataSuccess = { _: User -> viewModel.step2Success() }
        ))
    }

    private fun setupListeners() {
        // Each local holds the latest text its watcher reports through afterTextChangedCallback.
        var code1 = ""
        var code2 = ""
        var code3 = ""
        var code4 = ""
        var code5 = ""

        // Each watcher gets the previous and next field, with null at the first and last
        // positions.
        binding.code1.addTextChangedListener(EditProfileCodeTextWatcher(null, binding.code2, binding,
                afterTextChangedCallback = { string -> code1 = string }
        ))

        binding.code2.addTextChangedListener(EditProfileCodeTextWatcher(binding.code1, binding.code3, binding,
                afterTextChangedCallback = { string -> code2 = string }
        ))

        binding.code3.addTextChangedListener(EditProfileCodeTextWatcher(binding.code2, binding.code4, binding,
                afterTextChangedCallback = { string -> code3 = string }
        ))

        binding.code4.addTextChangedListener(EditProfileCodeTextWatcher(binding.code3, binding.code5, binding,
                afterTextChangedCallback = { string -> code4 = string }
        ))

        binding.code5.addTextChangedListener(EditProfileCodeTextWatcher(binding.code4, null, binding,
                afterTextChangedCallback = { string ->
                    code5 = string
                    // Filling the last digit submits the whole code
                    if (string.isNotBlank() && binding.alreadyVerified == false) {
                        // The code is read from the fields at this moment, so digits 1 to 5 give
                        // "12345". A null alreadyVerified also blocks submission, because the
                        // check is against false.
                        verifyCode("${binding.code1.text}${binding.code2.text}${binding.code3.text}${binding.code4.text}${binding.code5.text}")
                    }
                }
        ))

        // Posting waits until the view is attached, so the focus request is not lost.
        binding.code1.post {
            binding.code1.requestFocus()
        }
    }

    /**
     * True only when all five parts are non-blank or alreadyVerified is true; "1", "", "3", "4",
     * "5" with false gives false.
     */
    private fun shouldEnable(code1: String, code2: String, code3: String, code4: String, code5: String, binding: EditProfileStep3MailBinding) =
        (code1.isNotBlank() &&
         code2.isNotBlank() &&
         code3.isNotBlank() &&
         code4.isNotBlank() &&
         code5.isNotBlank()) ||
        (binding.alreadyVerified == true)
}
