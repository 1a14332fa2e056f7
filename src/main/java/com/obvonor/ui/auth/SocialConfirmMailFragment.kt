/*
 * Shows the e-mail address received as a navigation argument and lets the user either go to a
 * screen to change it or confirm it. Confirming calls confirmEmail on the activity-shared
 * AuthenticationViewModel and observes the result for the lifetime of the view. While loading, the
 * button is disabled and the binding's loading flag is set. On success the signup is reported with
 * the social provider from the shared SigninViewModel, then the user moves to the name screen.
 */
package com.obvonor.ui.auth

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.obvonor.AuthNavGraphDirections
import com.obvonor.R
import com.obvonor.databinding.FragmentSocialConfirmMailBinding
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.getBaseMaterialContainerTransform
import com.obvonor.ui.auth.signin.SigninViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * Used both as the observer tag and for the warning logs in this file.
 */
private const val TAG = "SocialConfirmMail"

class SocialConfirmMailFragment : ObvonorFragment() {

    private lateinit var dataBinding: FragmentSocialConfirmMailBinding

    private val args: SocialConfirmMailFragmentArgs by navArgs()
    /**
     * sharedViewModel scopes both models to the host activity, so state from earlier
     * authentication screens is visible here.
     */
    internal val viewModel: AuthenticationViewModel by sharedViewModel()
    internal val signinViewModel: SigninViewModel by sharedViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = getBaseMaterialContainerTransform(this)
        sharedElementReturnTransition =
            getBaseMaterialContainerTransform(this).apply {
                // Leaves this view out of the return animation, so it is not part of the
                // shared-element transform when navigating back.
                excludeTarget(R.id.textView, true)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding to viewLifecycleOwner lets layout-bound LiveData stop updating when the view is
        // destroyed, even if the fragment itself survives on the back stack.
        dataBinding = FragmentSocialConfirmMailBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showAuthActionBar(0)

        dataBinding.email.setText(args.mail)

        dataBinding.changeMail.setOnClickListener {
            // Passes the current address on so the change screen can start from it.
            navigate(SocialConfirmMailFragmentDirections.toSocialChangeMailFragment(args.mail))
        }
        dataBinding.confirm.setOnClickListener {
            // Every click starts a new confirmEmail call and attaches a fresh observer to its
            // result.
            viewModel.confirmEmail().observe(
                viewLifecycleOwner,
                ObvonorObserver(
                    tag = TAG,
                    onLoading = {
                        dataBinding.confirm.isEnabled = !it
                        dataBinding.loading = it
                    },
                    onError = {
                        // A user with the scraped e-mail already exists: sign-up goes on as if confirmed
                        if (it.statusCode == 403 && it.error.code == "user_with_scraped_email_already_exist") {
                            // This is the same destination as the success path, but signup is not
                            // reported to the activity here.
                            navigate(AuthNavGraphDirections.actionGlobalNameFragment())
                        } else {
                            // Any other error stays on this screen and is only written to the log.
                            Log.w(TAG, it.statusCode.toString())
                            Log.w(TAG, it.error.code.toString())
                            Log.w(TAG, it.error.description.toString())
                        }
                    },
                    onComplete = {
                        ((requireActivity() as? AuthenticationActivity))?.firebaseNotifySignup(signinViewModel.socialProvider)
                        navigate(AuthNavGraphDirections.actionGlobalNameFragment())
                    }
                )
            )
        }
    }
}
