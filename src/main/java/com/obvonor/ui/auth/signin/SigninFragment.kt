/*
 * Drives the sign-in screen of the authentication flow. It takes an email from the user or starts
 * a Facebook or Google login, then chooses the next auth screen from the result. The typed email
 * is checked through SigninViewModel, and the credentials it returns pick the password screen or
 * the mail-validation screen. Social logins send their token to viewModel.socialSignIn, and
 * socialSignInResult, collected while started, either routes a known user or opens a confirm-mail
 * screen. All navigation goes through leaveFragment, which sets the fade transitions and only
 * navigates while this fragment is still the current destination.
 */
package com.obvonor.ui.auth.signin

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import com.obvonor.AuthNavGraphDirections
import com.obvonor.R
import com.obvonor.databinding.SigninFragmentBinding
import com.obvonor.network.ObvonorObserver
import com.obvonor.network.NotFound
import com.obvonor.repos.auth.SigninResponse
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.auth.AuthenticationActivity
import com.obvonor.ui.auth.AuthenticationViewModel
import com.obvonor.ui.auth.hideAuthActionBar
import com.freshchat.consumer.sdk.Freshchat
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.material.transition.MaterialFadeThrough
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import org.koin.android.viewmodel.ext.android.sharedViewModel

private const val TAG = "SigninFragment"

/**
 * Both view models come from sharedViewModel, so they are shared with the host activity and
 * outlive this fragment's view; the authentication model carries the codeVerified flag across auth
 * screens.
 */
class SigninFragment : ObvonorFragment() {
    private lateinit var dataBinding: SigninFragmentBinding
    val viewModel: SigninViewModel by sharedViewModel()
    val authenticationViewModel: AuthenticationViewModel by sharedViewModel()
    /**
     * Built lazily because requireContext() only works once the fragment is attached; the client
     * is first used when the Google button is tapped.
     */
    private val googleSignInClient: GoogleSignInClient by lazy {
        GoogleSignIn.getClient(requireContext(), googleSignInOptions)
    }

    /**
     * Lets the base fragment show progress on the submit button with the Boolean it passes.
     */
    override val isLoading: (Boolean) -> Unit = {
        dataBinding.submit.setLoading(it)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding's lifecycle owner is the view lifecycle, so LiveData bound in the layout
        // stops updating when the view is destroyed, even if the fragment instance lives on in the
        // back stack.
        dataBinding = SigninFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears any Freshchat user identity each time the sign-in view is created, so a previous
        // session's chat user does not carry over.
        activity?.applicationContext?.let { Freshchat.resetUser(it) }

        (requireActivity() as AuthenticationActivity).fullScreenOff()
        hideAuthActionBar()

        setupLoadingWithBaseViewModel(viewModel)
        setupErrorWithBaseViewModel(viewModel)

        // Each SigninResponse from a social login is handled by socialSignInCollector, only while
        // the view is at least started.
        collectWhenStarted(viewModel.socialSignInResult) {
            socialSignInCollector(it)
        }

        dataBinding.apply {
            viewModel.email.observe(viewLifecycleOwner, Observer {
                mailInput.setText(it)
                submit.setEnabled(it.isNullOrBlank().not())
            })

            mailInput.setOnClickListener {
                // Guards against a second tap firing after navigation has already left this
                // destination, where the action would not resolve.
                if (navController.currentDestination?.id == R.id.signinFragment) {
                    exitTransition = MaterialFadeThrough().apply {
                        duration = resources.getInteger(R.integer.mediumAnimTime).toLong()
                    }
                    reenterTransition = MaterialFadeThrough().apply {
                        duration = resources.getInteger(R.integer.mediumAnimTime).toLong()
                    }
                    // The shared-element name must match the name set on the expanded sign-in
                    // screen, or the container will not animate across.
                    val extras = FragmentNavigatorExtras(
                        controlsContainer to "controls_container"
                    )
                    val action = SigninFragmentDirections.toSigninExpandedFragment()
                    leaveFragment(
                        action,
                        extras
                    )
                }
            }

            signFb.setOnClickListener(fbClickListener)
            signGoogle.setOnClickListener {
                // 12 is the request code of the Google sign-in intent
                startActivityForResult(googleSignInClient.signInIntent, GOOGLE_SIGIN)
            }

            // Every tap calls checkEmail again and observes the LiveData it returns.
            submit.setOnClickListener {
                val email = mailInput.text.toString()
                viewModel.checkEmail(email).observe(
                    viewLifecycleOwner,
                    ObvonorObserver("SigninFragment",
                        { loading ->
                            submit.setLoading(loading)
                            setLoading(loading)
                        },
                        {
                            // NotFound means the address has no account, so the user goes to
                            // signup with the email prefilled; any other error is only logged.
                            when (it) {
                                is NotFound -> {
                                    val extras = FragmentNavigatorExtras(
                                        mailInput to "signup_mail",
                                        textView5 to "signup_label"
                                    )
                                    leaveFragment(
                                        SigninFragmentDirections.actionSigninFragmentToSignupFragment(
                                            email
                                        ),
                                        extras
                                    )
                                }
                                else -> Log.d("SigninFragment", it.toString())
                            }
                        },
                        { credentials ->
                            authenticationViewModel.codeVerified = false
                            val destination: NavDirections
                            val extras: FragmentNavigator.Extras

                            // If the credentials returned for the address include "email", the
                            // account has a password and the user goes to the password screen;
                            // otherwise the address still needs validating. For example,
                            // credentials containing "email" lead to the password fragment with
                            // the typed address.
                            if (credentials.contains("email")) {
                                extras = FragmentNavigatorExtras(
                                    mailInput to "enter_password_mail",
                                    textView5 to "password_label"
                                )
                                destination =
                                    SigninFragmentDirections.actionSigninFragmentToPasswordFragment(
                                        email
                                    )
                            } else {
                                extras = FragmentNavigatorExtras(
                                    mailInput to "validation_mail",
                                    textView5 to "validation_label"
                                )
                                destination =
                                    SigninFragmentDirections.actionSigninFragmentToMailValidationFragment(
                                        email
                                    )
                            }
                            leaveFragment(destination, extras)
                        }
                    )
                )
            }
        }
    }

    /**
     * Each click starts a Facebook login that asks for the public_profile and email permissions,
     * then registers the result callback on the fragment's Facebook callback manager.
     */
    private val fbClickListener = View.OnClickListener {
        LoginManager.getInstance()
            .logInWithReadPermissions(this, listOf("public_profile", "email"))
        LoginManager.getInstance().registerCallback(fbCallbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    result.accessToken.apply {
                        // Only the last five characters of the token reach the log.
                        val truncatedToken = token.takeLast(5)
                        Log.d("SigninFragment", "Facebook accessToken received: *******$truncatedToken")
                        viewModel.socialSignIn("facebook", token)
                    }
                }

                override fun onCancel() {
                    Log.d("SigninFragment", "Facebook login cancelled")
                }

                override fun onError(error: FacebookException) {
                    Log.w("SigninFragment", error.localizedMessage.toString())
                }
            }
        )
    }

    /**
     * The Facebook callback manager sees every activity result first, so Facebook logins reach the
     * callback registered in fbClickListener; Google results are then picked out by request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        fbCallbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            GOOGLE_SIGIN -> {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    // getResult throws ApiException when sign-in failed, and the block is skipped
                    // when there is no account or ID token, so socialSignIn only receives a
                    // non-null Google ID token.
                    task.getResult(ApiException::class.java)?.idToken?.apply {
                        val truncatedToken = takeLast(5)
                        Log.d("SigninFragment", "Google accessToken received: *******$truncatedToken")
                        viewModel.socialSignIn("google", this)
                    }
                } catch (e: ApiException) {
                    e.printStackTrace()
                    Log.d("SigninFragment", e.localizedMessage)
                    // A user cancelling the Google dialog is expected and is not reported to
                    // Crashlytics; every other status code is recorded.
                    if (e.statusCode != GoogleSignInStatusCodes.SIGN_IN_CANCELLED)
                        Firebase.crashlytics.recordException(e)
                }
            }
        }
    }

    /**
     * Single exit point for this screen: it sets fade-through exit and reenter transitions of the
     * medium animation time and navigates with optional shared-element extras.
     */
    fun leaveFragment(
        directions: NavDirections,
        navigatorExtras: FragmentNavigator.Extras? = null
    ) {
        // Navigating while another destination is current would try to resolve the action from the
        // wrong screen, so calls made after leaving are dropped.
        if (navController.currentDestination?.id == R.id.signinFragment) {
            exitTransition = MaterialFadeThrough().apply {
                duration = resources.getInteger(R.integer.mediumAnimTime).toLong()
            }
            reenterTransition = MaterialFadeThrough().apply {
                duration = resources.getInteger(R.integer.mediumAnimTime).toLong()
            }
            navigate(
                directions,
                navigatorExtras
            )
        }
    }

    /**
     * Resets codeVerified so the next screen starts with the code unverified.
     */
    private fun socialSignInCollector(response: SigninResponse) {
        authenticationViewModel.codeVerified = false

        // A user with an email is treated as already registered and handed to the activity's
        // userRouter; a user without one still has to sign up.
        if (response.user.email != null) {
            Log.d("SigninFragment", "Registered user, siging in")
            (requireActivity() as AuthenticationActivity).userRouter(response.user)
        } else {
            val extras = FragmentNavigatorExtras(
                dataBinding.mailInput to "social_confirm_mail",
                dataBinding.textView5 to "social_confirm_label"
            )
            Log.d("SigninFragment", "Proceed to signup whith ${response.scraped_email}")
            // The email the social provider supplied, when present, is offered for confirmation;
            // with none, the change-mail screen opens so the user can enter one.
            response.scraped_email?.let { email ->
                val action =
                    SigninFragmentDirections.toSocialConfirmMail(email)
                leaveFragment(
                    action,
                    extras
                )
            }
                ?: run {
                    val action = AuthNavGraphDirections.toSocialChangeMail("")
                    leaveFragment(
                        action,
                        extras
                    )
                }
        }
    }
}
