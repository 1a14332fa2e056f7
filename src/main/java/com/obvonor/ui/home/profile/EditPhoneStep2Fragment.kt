/*
 * Runs the second step of a phone number change, where the user types a five-character code into
 * five single-character fields. The fragment shares two activity-scoped view models.
 * ProfileViewModel supplies the countdown, the new number and the verification call.
 * EditProfileBottomsheetViewModel is told when the step expires or succeeds. Entering a character
 * in the fifth field joins all five fields and sends them for verification, while the timer
 * observer updates the countdown text or clears the fields on expiry.
 */
package com.obvonor.ui.home.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.obvonor.R
import com.obvonor.databinding.EditProfileStep3MailBinding
import com.obvonor.model.User
import com.obvonor.network.ObvonorObserver
import com.obvonor.network.Failure
import com.obvonor.ui.ObvonorFragment
import org.koin.android.viewmodel.ext.android.sharedViewModel

class EditPhoneStep2Fragment : ObvonorFragment() {
    /**
     * Koin's sharedViewModel scopes this to the host activity, so other steps of the flow see the
     * same instance.
     */
    internal val viewModel by sharedViewModel<EditProfileBottomsheetViewModel>()
    private lateinit var binding: EditProfileStep3MailBinding

    internal val profileViewModel by sharedViewModel<ProfileViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EditProfileStep3MailBinding.inflate(inflater, container, false)
        // Using the view lifecycle stops binding expressions from observing LiveData after the
        // view is destroyed.
        binding.lifecycleOwner = this@EditPhoneStep2Fragment.viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The code5 callback verifies only when this is exactly false, so a null value would also
        // block verification.
        binding.alreadyVerified = false

        setupListeners()

        profileViewModel.codeTimer.observe(viewLifecycleOwner, { it ->
            // A timer value of -1 means the code expired; if it was not verified yet, notify and clear the inputs.
            binding.expired  = it?.let { it == -1L } ?: false
            when {
                binding.expired == true && binding.alreadyVerified != true -> {
                    // The expiry is reported before the fields are cleared. The clears fire the
                    // watchers with blank text, so code5's callback does not start a verification.
                    viewModel.step2Expire()

                    binding.code1.text.clear()
                    binding.code2.text.clear()
                    binding.code3.text.clear()
                    binding.code4.text.clear()
                    binding.code5.text.clear()
                }
                else -> {
                    val secondsInMinute = 60
                    // With a timer value of 125 this gives 2 minutes, and the next line gives 5
                    // seconds.
                    val minutes = it!! / secondsInMinute
                    val seconds = it % secondsInMinute

                    // The string is filled with the minutes, seconds and new number, then parsed
                    // as HTML so markup in the resource is rendered.
                    binding.textCountdown.text = HtmlCompat.fromHtml(
                        getString(
                            R.string.common_labels_phone_code_resend_forbidden_minutes_seconds,
                            minutes,
                            seconds,
                            profileViewModel.newPhoneNumber
                        ),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
            }
        })
    }

    private fun setupListeners() {
        binding.apply {

            // These locals are captured by the watcher callbacks and hold the latest text reported
            // for each field.
            var text1 = ""
            var text2 = ""
            var text3 = ""
            var text4 = ""
            var text5 = ""

            fun shouldEnable() =
                (text1.isNotBlank()
                        && text2.isNotBlank()
                        && text3.isNotBlank()
                        && text4.isNotBlank()
                        && text5.isNotBlank()) || binding.alreadyVerified == true

            // The watchers form a chain in which each field gets its neighbours as prevChar and
            // nextChar. code1 has no previous field and code5 has no next one.
            code1.addTextChangedListener(
                EditProfileCodeTextWatcher(
                    prevChar = null,
                    nextChar = code2,
                    dataBinding = binding,
                    afterTextChangedCallback = {
                        text1 = it
                    }
                )
            )

            code2.addTextChangedListener(
                EditProfileCodeTextWatcher(
                    prevChar = code1,
                    nextChar = code3,
                    dataBinding = binding,
                    afterTextChangedCallback = {
                        text2 = it
                    }
                )
            )

            code3.addTextChangedListener(
                EditProfileCodeTextWatcher(
                    prevChar = code2,
                    nextChar = code4,
                    dataBinding = binding,
                    afterTextChangedCallback = {
                        text3 = it
                    }
                )
            )

            code4.addTextChangedListener(
                EditProfileCodeTextWatcher(
                    prevChar = code3,
                    nextChar = code5,
                    dataBinding = binding,
                    afterTextChangedCallback = {
                        text4 = it
                    }
                )
            )

            code5.addTextChangedListener(
                EditProfileCodeTextWatcher(
                    prevChar = code4,
                    nextChar = null,
                    dataBinding = binding,
                    afterTextChangedCallback = {
                        text5 = it
                        if (!it.isBlank() && binding.alreadyVerified == false) verifyCode("${code1.text}${code2.text}${code3.text}${code4.text}${code5.text}")
                    }
                )
            )

            // Posting defers the focus request until the view has been attached and laid out.
            code1.post { code1.requestFocus() }
        }
    }

    /**
     * Each call registers a new observer on the returned LiveData. A failure shows its description
     * through binding.error, and a returned User advances the flow with step2Success.
     */
    fun verifyCode(code: String) {
        profileViewModel.verifyPhoneCode(profileViewModel.newPhoneNumber, code).observe(
            viewLifecycleOwner,
            ObvonorObserver(
                onError = { it: Failure ->
                    binding.error = it.error.description
                },
                onDataSuccess = { _: User ->
                    viewModel.step2Success()
                }
            )
        )
    }
}
