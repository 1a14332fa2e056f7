/*
 * Runs the five-box email code entry screen for the address and scenario given in the navigation
 * args, using an AuthenticationViewModel shared with the activity. Each box's CodeTextWatcher
 * callback stores its text in a local variable inside setupListeners and recomputes whether the
 * verify button is enabled, and filling the last box submits automatically. The view model's
 * codeTimer drives the countdown and wipes the boxes when it reports -1. Verification, or a skip
 * when the code was already verified, ends in nextStep, which routes by scenario.
 */
package com.obvonor.ui.auth

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.obvonor.AuthNavGraphDirections
import com.obvonor.databinding.FragmentSendCodeBinding
import com.obvonor.model.User
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.ObvonorFragment
import org.koin.android.viewmodel.ext.android.sharedViewModel

private const val TAG = "SendCodeFragment"

class SendCodeFragment : ObvonorFragment() {

    private lateinit var dataBinding: FragmentSendCodeBinding

    val args: SendCodeFragmentArgs by navArgs()
    val viewModel: AuthenticationViewModel by sharedViewModel()
    /**
     * Resolved lazily from the navigation arguments on first use in nextStep.
     */
    private val scenario: String by lazy { args.scenario }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataBinding = FragmentSendCodeBinding.inflate(inflater, container, false)
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showAuthActionBar(this, 2)

        dataBinding.email = args.mail
        // Read once per view creation; setting viewModel.codeVerified later does not update this
        // binding.
        dataBinding.alreadyVerified = viewModel.codeVerified

        setupListeners(dataBinding)

        viewModel.codeTimer.observe(viewLifecycleOwner, Observer {
            // -1 marks expiry; other values are remaining seconds.
            val expired = it == -1L

            dataBinding.expired = expired

            // Clearing the boxes fires each watcher, emptying the stored texts and disabling the
            // button.
            if (expired && dataBinding.alreadyVerified != true) {
                dataBinding.code1.text.clear()
                dataBinding.code2.text.clear()
                dataBinding.code3.text.clear()
                dataBinding.code4.text.clear()
                dataBinding.code5.text.clear()
            } else {
                // For example 125 seconds shows minutes 2 and seconds 5.
                dataBinding.minutes = it / 60
                dataBinding.seconds = it % 60
            }
        })
    }

    private fun setupListeners(binding: FragmentSendCodeBinding) {
        // Captured by shouldEnable and the watcher callbacks; they start empty for each new view.
        var code1Text = ""; var code2Text = ""; var code3Text = ""; var code4Text = ""; var code5Text = ""

        // Enables next step button only when all 5 fields are completed or the code is already verified
        fun shouldEnable() = (code1Text.isNotBlank() && code2Text.isNotBlank()
                && code3Text.isNotBlank() && code4Text.isNotBlank()
                && code5Text.isNotBlank()
                || dataBinding.alreadyVerified == true)

        binding.verifyCode.isEnabled = shouldEnable()

        // Each box points back to the previous box and forward to the next; the first and last
        // boxes pass null on the open side.
        binding.code1.addTextChangedListener(CodeTextWatcher(null, binding.code2, dataBinding) {
            code1Text = it
            binding.verifyCode.isEnabled = shouldEnable()
        })

        binding.code2.addTextChangedListener(CodeTextWatcher(binding.code1, binding.code3, dataBinding) {
            code2Text = it
            binding.verifyCode.isEnabled = shouldEnable()
        })

        binding.code3.addTextChangedListener(CodeTextWatcher(binding.code2, binding.code4, dataBinding) {
            code3Text = it
            binding.verifyCode.isEnabled = shouldEnable()
        })

        binding.code4.addTextChangedListener(CodeTextWatcher(binding.code3, binding.code5, dataBinding) {
            code4Text = it
            binding.verifyCode.isEnabled = shouldEnable()
        })

        binding.code5.addTextChangedListener(CodeTextWatcher(binding.code4, null, dataBinding) {
            code5Text = it
            binding.verifyCode.isEnabled = shouldEnable()

            // Auto-submits only when alreadyVerified is exactly false, so a null value never
            // triggers it.
            if (code5Text.isNotBlank() && dataBinding.alreadyVerified == false)
                binding.verifyCode.performClick()
        })

        binding.textResend.setOnClickListener {
            // While a request loads, the button stays disabled whatever the boxes hold.
            viewModel.requestCode(args.mail).observe(viewLifecycleOwner, ObvonorObserver(
                tag = "SendCodeFragment",
                loader = {
                    binding.verifyCode.isEnabled = !it && shouldEnable()
                    dataBinding.loading = it
                },
                success = {
                    Log.d("SendCodeFragment", "New code requested for ${args.mail}, expires on ${it.expiring_date})")
                }
            ))
        }

        binding.verifyCode.setOnClickListener {
            val mail = args.mail
            val code = code1Text + code2Text + code3Text + code4Text + code5Text

            Log.d("SendCodeFragment", mail)

            // Skips the network call and continues with the view model's stored user, which must
            // be non-null here.
            if (dataBinding.alreadyVerified == true) {
                nextStep(viewModel.user!!)
            } else {
                // A failure shows its description, which the next edit in any box clears; success
                // marks the code verified so a later visit skips the call.
                viewModel.verifyCode(mail, code).observe(viewLifecycleOwner, ObvonorObserver(
                    tag = "SendCodeFragment",
                    loader = {
                        binding.verifyCode.isEnabled = !it && shouldEnable()
                        dataBinding.loading = it
                    },
                    failure = {
                        dataBinding.error = it.error.description
                    },
                    success = {
                        Log.d("SendCodeFragment", it.user.email.toString())
                        viewModel.codeVerified = true
                        nextStep(it.user)
                    }
                ))
            }
        }
    }

    /**
     * Reports the signup when the activity is an AuthenticationActivity, then routes: signup goes
     * to userRouter, social goes to the name screen when the user has exactly one provider and to
     * userRouter otherwise, including a null list, and merge goes to set-password.
     */
    fun nextStep(user: User) {
        (requireActivity() as? AuthenticationActivity)?.firebaseNotifySignup("email")

        when (scenario) {
            "signup" -> {
                (requireActivity() as AuthenticationActivity)
                    .userRouter(user)
            }
            "social" -> {
                if (user.providers?.size == 1)
                    navigate(AuthNavGraphDirections.actionGlobalNameFragment())
                else
                    (requireActivity() as AuthenticationActivity)
                        .userRouter(user)
            }
            "merge" ->
                navigate(SendCodeFragmentDirections.actionSendCodeFragmentToSetPasswordFragment())
        }
    }
}
