/*
 * Shows the step where the user confirms the email address received as a navigation argument, or
 * goes off to change it. Data binding connects the layout to SocialConfirmMailViewModel, and the
 * confirm button calls confirmEmail. The view model's flows then decide what follows: onMailExists
 * and onCompleted both lead to the name screen, and onCompleted first reports the signup together
 * with the social provider from SigninViewModel. The tos flow fills the terms text with clickable
 * entries.
 */
package com.obvonor.ui.auth.social_confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.obvonor.AuthNavGraphDirections
import com.obvonor.R
import com.obvonor.databinding.FragmentSocialConfirmMailBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.auth.AuthenticationActivity
import com.obvonor.ui.auth.setTextWithClickableTosses
import com.obvonor.ui.auth.showAuthActionBar
import com.obvonor.ui.auth.signin.SigninViewModel
import com.obvonor.ui.baseMaterialContainerTransform
import kotlinx.coroutines.flow.filterNotNull
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class SocialConfirmMailFragment : ObvonorFragment() {

    private lateinit var binding: FragmentSocialConfirmMailBinding
    private val viewModel: SocialConfirmMailViewModel by viewModel()
    /**
     * sharedViewModel scopes this instance to the host activity, so it carries state that other
     * fragments of the same activity put there, such as the socialProvider read on completion.
     */
    private val signInViewModel: SigninViewModel by sharedViewModel()
    /**
     * Reads binding only when invoked, so loading updates must come after onCreateView has
     * assigned it, or the lateinit access throws.
     */
    override val isLoading: (Boolean) -> Unit = { binding.confirm.setLoading(it) }
    private val args: SocialConfirmMailFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = baseMaterialContainerTransform
        sharedElementReturnTransition = baseMaterialContainerTransform.apply {
            excludeTarget(R.id.textView, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentSocialConfirmMailBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupErrorWithBaseViewModel(viewModel)
        setupLoadingWithBaseViewModel(viewModel)
        // Both flows end on the same name screen; only onCompleted reports the signup before
        // navigating.
        collectWhenStarted(viewModel.onMailExists) {
            navigate(AuthNavGraphDirections.actionGlobalNameFragment())
        }
        collectWhenStarted(viewModel.onCompleted) {
            (requireActivity() as? AuthenticationActivity)?.apply {
                firebaseNotifySignup(
                    it,
                    signInViewModel.socialProvider
                )
            }
            navigate(AuthNavGraphDirections.actionGlobalNameFragment())
        }
        // filterNotNull drops null values, so the terms text is set only once a list exists; the
        // list is then spread into the vararg parameter.
        collectWhenStarted(viewModel.tos.filterNotNull()) {
            setTextWithClickableTosses(binding.terms, *it.toTypedArray())
        }
        showAuthActionBar(0)

        binding.email.setText(args.mail)
        // Passes the mail from the navigation arguments, not the current text of the email field.
        binding.changeMail.setOnClickListener {
            navigate(
                SocialConfirmMailFragmentDirections.toSocialChangeMailFragment(
                    args.mail
                )
            )
        }
        binding.confirm.setOnClickListener {
            viewModel.confirmEmail()
        }
    }
}
