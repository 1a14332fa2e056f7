/*
 * Runs the sign-up screen. It builds a SignUpViewModel from the mail in the navigation arguments
 * and from whether the activity's pending URI is a partner URI, binds it to the layout, and reacts
 * to its flows while the screen is started. Three password-rule flows drive three progress bars,
 * completion opens the code-sending screen, and the terms flows fill clickable text. Partner mode
 * changes the title, hides the subtitle and turns off the app bar back button.
 */
package com.obvonor.ui.auth.sign_up

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.obvonor.R
import com.obvonor.databinding.FragmentSignupBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.auth.setTextWithClickableTosses
import com.obvonor.ui.auth.AuthenticationActivity
import com.obvonor.ui.auth.showAuthActionBar
import com.obvonor.ui.baseMaterialContainerTransform
import com.obvonor.ui.isPartnerUri
import com.obvonor.ui.setProgressCompat
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

class SignupFragment: ObvonorFragment() {
    private val args by navArgs<SignupFragmentArgs>()
    /**
     * Koin passes these two values by position, so their order must match what the SignUpViewModel
     * definition expects.
     */
    private val viewModel by viewModel<SignUpViewModel> { parametersOf(
        args.mail,
        AuthenticationActivity.pendingUri.isPartnerUri(),
    ) }
    /**
     * This reads the lateinit binding, so it must not run before onCreateView has assigned it.
     */
    override val isLoading: (Boolean) -> Unit = { binding.submit.setLoading(it) }
    private lateinit var binding: FragmentSignupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = baseMaterialContainerTransform
        sharedElementReturnTransition = baseMaterialContainerTransform.apply {
            excludeTarget(R.id.title, true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSignupBinding.inflate(inflater, container, false).apply {
            // Setting the lifecycle owner lets the layout's data-binding expressions follow the
            // view model while the view exists.
            this.lifecycleOwner = viewLifecycleOwner
        }
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupErrorWithBaseViewModel(viewModel)
        setupLoadingWithBaseViewModel(viewModel)

        // The three password rules are reduced to how many are currently true, from 0 to 3.
        collectWhenStarted(
            combine(
                viewModel.passwordHasCorrectNormalCharacters,
                viewModel.passwordHasSpecialCharacters,
                viewModel.passwordIsCorrectLength
            ) { a, b, c -> listOf(a, b, c).count { it } }
        ) {
            // With 2 rules met, the bars get 2, 1 and 0, so each bar trails the one before by one
            // step; with none met they get 0, -1 and -2.
            binding.pwdProgress1.setProgressCompat(it)
            binding.pwdProgress2.setProgressCompat(it - 1)
            binding.pwdProgress3.setProgressCompat(it - 2)
        }
        // This turns the back button back on, since partner mode turns it off in onStart. The
        // current email and the "signup" string are passed to the send-code screen.
        collectWhenStarted(viewModel.onCompleted) {
            (requireActivity() as? AuthenticationActivity)?.enableAppbarBackButton(true)
            navigate(SignupFragmentDirections.actionSignupFragmentToSendCodeFragment(viewModel.email.value, "signup"))
        }
        // The terms text waits until the list is non-null, then is spread into the helper's
        // vararg.
        collectWhenStarted(viewModel.tos.filterNotNull()) {
            setTextWithClickableTosses(binding.terms, *it.toTypedArray())
        }
        collectWhenStarted(viewModel.partnerTos) {
            // The partner terms block is shown only while a partner terms value exists.
            if(it != null) {
                binding.partnerTosContainer.visibility = View.VISIBLE
                setTextWithClickableTosses(binding.partnerTerms, it)
            } else  {
                binding.partnerTosContainer.visibility = View.GONE
            }
        }

        showAuthActionBar(1)

        // This is the same partner check that seeds the view model and that onStart applies to the
        // back button.
        if(AuthenticationActivity.pendingUri.isPartnerUri()) {
            binding.subtitle.visibility = View.GONE
            binding.title.text = getString(R.string.signup_partner_traditional_window_title)
        } else {
            binding.subtitle.visibility = View.VISIBLE
            binding.title.text = getString(R.string.signup_traditional_window_title)
            binding.subtitle.text = Html.fromHtml(getString(R.string.signup_traditional_window_subtitle, args.mail))
        }
        // The listener is set in both modes but can only be tapped when the subtitle is visible.
        binding.subtitle.setOnClickListener {
            navController.popBackStack()
        }

        binding.submit.setOnClickListener { viewModel.signup() }
    }

    override fun onStart() {
        // onStart runs on every return to the started state, so the back button state is applied
        // again each time.
        super.onStart()
        (requireActivity() as? AuthenticationActivity)?.enableAppbarBackButton(!AuthenticationActivity.pendingUri.isPartnerUri())
    }


}

private const val TAG="SignupFragment"
