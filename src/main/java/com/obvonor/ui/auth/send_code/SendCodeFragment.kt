/*
 * Runs the screen where the user types an emailed code into five fields. The view model is built
 * with the mail argument and supplies a countdown, a completion flow and a canContinue flag, which
 * this fragment binds to the layout. Tapping confirm, or filling the last field while canContinue
 * is true, calls verifyCode. A finished verification emits a User, and nextStep routes that User
 * by the scenario argument. The resend link asks for a new code for the same mail.
 */
package com.obvonor.ui.auth.send_code

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.obvonor.AuthNavGraphDirections
import com.obvonor.R
import com.obvonor.databinding.FragmentSendCodeBinding
import com.obvonor.model.User
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.auth.AuthenticationActivity
import com.obvonor.ui.auth.showAuthActionBar
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SendCodeFragment : ObvonorFragment() {
    /**
     * Assigned in onCreateView, so anything that touches it, including the isLoading lambda, must
     * run only after that.
     */
    private lateinit var binding: FragmentSendCodeBinding

    private val args: SendCodeFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSendCodeBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = sendCodeViewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLoadingWithBaseViewModel(sendCodeViewModel)
        setupErrorWithBaseViewModel(sendCodeViewModel)

        // Timer
        collectWhenStarted(sendCodeViewModel.countdown) {
            // The countdown value is split into minutes and seconds, so 125 gives 2 and 5. These
            // are formatted with the mail into the string resource and then parsed as HTML.
            binding.textCountdown.text = Html.fromHtml(
                getString(
                    R.string.common_labels_code_resend_forbidden_minutes_seconds,
                    it / 60,
                    it % 60,
                    args.mail
                )
            )
        }

        // Signup
        collectWhenStarted(sendCodeViewModel.onCompleted) { user -> nextStep(user) }

        showAuthActionBar(2)

        // EditText code
        binding.code1.addTextChangedListener(
            CodeTextWatcher(
                nextChar = binding.code2
            )
        )
        // Each middle field's watcher gets both neighbours, while the first field gets only a next
        // field and the last gets only a previous one.
        binding.code2.addTextChangedListener(
            CodeTextWatcher(
                prevChar = binding.code1,
                nextChar = binding.code3
            )
        )
        binding.code3.addTextChangedListener(
            CodeTextWatcher(
                prevChar = binding.code2,
                nextChar = binding.code4
            )
        )
        binding.code4.addTextChangedListener(
            CodeTextWatcher(
                prevChar = binding.code3,
                nextChar = binding.code5
            )
        )
        // Filling the last field submits on its own, but only while canContinue is true.
        // performClick goes through the confirm listener below, so it calls verifyCode.
        binding.code5.addTextChangedListener(
            CodeTextWatcher(
                prevChar = binding.code4,
                afterTextChangedCallback = {
                    if (sendCodeViewModel.canContinue.value) {
                        binding.confirm.performClick()
                    }
                }
            )
        )

        binding.textResend.setOnClickListener {
            sendCodeViewModel.requestCode(args.mail)
        }

        binding.confirm.setOnClickListener {
            sendCodeViewModel.verifyCode()
        }
    }

    /**
     * Created lazily on first access, which happens in onCreateView, so the navigation arguments
     * must already be readable. The mail is passed to the Koin factory as a parameter.
     */
    private val sendCodeViewModel: SendCodeViewModel by viewModel { parametersOf(args.mail) }

    /**
     * The signup notification uses a safe cast and is skipped under another host activity. The
     * routing casts below are hard casts and throw in that case.
     */
    private fun nextStep(user: User) {
        (requireActivity() as? AuthenticationActivity)?.firebaseNotifySignup(user, "email")

        // Any scenario other than these three only sends the notification and leaves the user on
        // this screen.
        when(args.scenario) {
            "merge" -> navigate(
                SendCodeFragmentDirections.actionSendCodeFragmentToSetPasswordFragment()
            )
            "social" -> {
                when {
                    // Exactly one provider leads to the name step. A null providers list compares
                    // as not equal to 1, so it falls through to userRouter like a list of two or
                    // more.
                    user.providers?.size == 1 -> navigate(AuthNavGraphDirections.actionGlobalNameFragment())
                    else -> (requireActivity() as AuthenticationActivity).userRouter(user)
                }
            }
            "signup" -> (requireActivity() as AuthenticationActivity).userRouter(user)
        }
    }

    override val isLoading: (Boolean) -> Unit = { binding.confirm.setLoading(it) }
}
