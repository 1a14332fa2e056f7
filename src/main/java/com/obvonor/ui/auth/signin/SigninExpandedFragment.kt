/*
 * Runs the expanded sign-in screen, where a user types an email or chooses Facebook or Google
 * sign-in. Typing enables the submit button only for a matching email. Submitting calls
 * SigninViewModel.checkEmail and, depending on the result, goes to signup, password or merge
 * confirmation, each time through leaveFragment with shared-element extras. Social logins pass a
 * token to viewModel.socialSignIn, and socialSignInCollector routes the result either to the
 * activity's user router or to social signup. Both view models are shared with the host activity,
 * and the binding exists only between onCreateView and onDestroyView.
 */
package com.obvonor.ui.auth.signin

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import com.obvonor.AuthNavGraphDirections
import com.obvonor.R
import com.obvonor.databinding.FragmentSigninExpandedBinding
import com.obvonor.network.ObvonorObserver
import com.obvonor.network.NotFound
import com.obvonor.repos.auth.SigninResponse
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.auth.AuthenticationActivity
import com.obvonor.ui.auth.AuthenticationViewModel
import com.obvonor.ui.auth.showAuthActionBar
import com.obvonor.ui.extensions.emailRegex
import com.obvonor.ui.baseMaterialContainerTransform
import com.obvonor.ui.showKeyboard
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.MaterialFadeThrough
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import org.koin.android.viewmodel.ext.android.sharedViewModel



class SigninExpandedFragment : ObvonorFragment() {

    /**
     * Non-null only while the view exists: set in onCreateView and cleared in onDestroyView so the
     * destroyed view hierarchy is not held.
     */
    private var _dataBinding: FragmentSigninExpandedBinding? = null
    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments in the same
     * activity see the same instance and its email value.
     */
    internal val viewModel: SigninViewModel by sharedViewModel()

    /**
     * Used to block user from skipping verification
     */
    internal val authenticationViewModel: AuthenticationViewModel by sharedViewModel()

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView; code that
     * can run outside that window reads _dataBinding instead.
     */
    private val dataBinding get() = _dataBinding!!

    /**
     * Lazy because requireContext fails before the fragment is attached; the client is built on
     * the first Google button click.
     */
    private val googleSignInClient by lazy {
        GoogleSignIn.getClient(requireContext(), googleSignInOptions)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sharedElementEnterTransition = baseMaterialContainerTransform
        sharedElementReturnTransition = baseMaterialContainerTransform
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _dataBinding =
            FragmentSigninExpandedBinding.inflate(inflater, container, false).apply {
                // Tying the binding to the view lifecycle stops LiveData bound in the layout from
                // updating a destroyed view.
                lifecycleOwner = this@SigninExpandedFragment.viewLifecycleOwner
            }
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showAuthActionBar()

        showKeyboard()

        // observe common events
        setupLoadingWithBaseViewModel(viewModel)
        setupErrorWithBaseViewModel(viewModel)
        // observe specific events
        collectWhenStarted(viewModel.socialSignInResult, ::socialSignInCollector)

        dataBinding.run {
            // Each emission of the shared email replaces whatever the user has typed, because
            // setText overwrites the field.
            this@SigninExpandedFragment.viewModel.email.observe(viewLifecycleOwner) { mActiveEmail ->
                mailInput.setText(mActiveEmail)
            }
            mailInput.requestFocus()

            // Action on keyboard button
            mailInput.setOnEditorActionListener { _, actionId, _ ->

                if (actionId == EditorInfo.IME_ACTION_DONE && submit.isEnabled) {
                    // The button's enabled state guards the keyboard path just as it guards taps,
                    // so an invalid email never reaches checkEmail from the Done key.
                    submit.performClick()
                }
                // Reports every editor action as handled, including those other than Done, so
                // their default keyboard behaviour does not run.
                true
            }


            /**
             * Here we watch which state of mail field to either enable or disable the Next button
             * to perform server request
             */
            fun isEnabled(text: CharSequence?) =
                text != null && emailRegex.matches(text)

            // Set once before the watcher is attached, so text already in the field is checked
            // too; emailRegex.matches needs the whole text to match, not just part of it.
            submit.isEnabled = isEnabled(mailInput.text)
            mailInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Recomputed on every change; null text disables the button.
                    submit.isEnabled = isEnabled(text)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            signFb.setOnClickListener(fbClickListener)


            /**
             * Here we signin using Google
             */
            signGoogle.setOnClickListener {
                val signInIntent: Intent = googleSignInClient.signInIntent
                // The result comes back through onActivityResult under GOOGLE_SIGN_IN_CODE.
                startActivityForResult(signInIntent, GOOGLE_SIGN_IN_CODE)
            }


            /**
             * Here we make server lookup to identify what type of login to offer
             */
            submit.setOnClickListener {
                // Read once here and captured by the callbacks below, so edits made while the
                // request runs do not change where the user is sent.
                val mail = mailInput.text.toString()
                // Each click starts a new lookup, observed for the view lifecycle by an
                // ObvonorObserver whose three callbacks handle loading, failure and success in
                // that order.
                this@SigninExpandedFragment.viewModel.checkEmail(mail)
                    .observe(viewLifecycleOwner, ObvonorObserver(
                        TAG,
                        { isLoading ->
                            submit.isEnabled = !isLoading
                            // Disabling the button during the request stops repeated taps from
                            // starting overlapping lookups; loading drives the layout's loading
                            // state.
                            loading = isLoading
                        },
                        { failure ->
                            when (failure) {
                                is NotFound -> {
                                    // A NotFound failure sends the typed email to the signup
                                    // screen, where the field and label morph into the views named
                                    // signup_mail and signup_label.
                                    val extras = FragmentNavigatorExtras(
                                        mailInput to "signup_mail",
                                        textView5 to "signup_label"
                                    )
                                    leaveFragment(
                                        SigninExpandedFragmentDirections.actionSigninExpandedFragmentToSignupFragment(
                                            mail
                                        ),
                                        extras
                                    )
                                }
                                else -> {
                                    // Null-safe because the failure may arrive after
                                    // onDestroyView, in which case no Snackbar is shown. The text
                                    // joins the error code, or "-1003" when the code is null, with
                                    // the description, or with the message when the description is
                                    // null; for example a null code and the description "Bad" show
                                    // "-1003 Bad".
                                    _dataBinding?.root?.let {
                                        Snackbar.make(
                                            it,
                                            "${failure.error.code ?: "-1003"} ${failure.error.description ?: failure.error.message}",
                                            Snackbar.LENGTH_SHORT
                                        ).show()
                                    }
                                    Log.d(TAG, failure.toString())
                                }
                            }

                        },
                        { response ->
                            authenticationViewModel.codeVerified = false
                            // A response containing "email" sends the user to the password screen
                            // and anything else goes to merge confirmation; both routes pass the
                            // typed email.
                            if (response.contains("email")) {
                                val extras = FragmentNavigatorExtras(
                                    mailInput to "enter_password_mail",
                                    textView5 to "password_label"
                                )
                                leaveFragment(
                                    SigninExpandedFragmentDirections.actionSigninExpandedFragmentToPasswordFragment(
                                        mail
                                    ), extras
                                )
                            } else {
                                val extras = FragmentNavigatorExtras(
                                    mailInput to "validation_mail",
                                    textView5 to "validation_label"
                                )
                                leaveFragment(
                                    SigninExpandedFragmentDirections.actionSigninExpandedFragmentToConfirmMergeFragment(
                                        mail
                                    ),
                                    extras
                                )
                            }
                        }
                    ))
            }

        }

    }

    /**
     * Here we monitor signin with Facebook
     *
     * CallbackManager handles login responses
     */
    private val fbClickListener = View.OnClickListener {
        // Starts Facebook login with read permissions for profile and email; the outcome reaches
        // the callback registered below once fbCallbackManager receives the result in
        // onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(
            this@SigninExpandedFragment,
            listOf("public_profile", "email")
        )

        LoginManager.getInstance()
            .registerCallback(fbCallbackManager, object : FacebookCallback<LoginResult> {

                override fun onSuccess(result: LoginResult) {
                    val mAccessToken = result.accessToken.token
                    // The actual accessToken can be massive and should not be logged
                    Log.d(
                        TAG,
                        "Facebook accessToken received: *******${mAccessToken.takeLast(5)}"
                    )
                    // Only the token string is sent; the view model's socialSignInResult then
                    // feeds socialSignInCollector.
                    viewModel.socialSignIn(provider = "facebook", mAccessToken)
                }

                // Cancellation and errors are only logged, and the screen stays as it is.
                override fun onCancel() {
                    Log.d(TAG, "Facebook login cancelled")
                }

                override fun onError(error: FacebookException) {
                    Log.w(TAG, error.localizedMessage.toString())
                }
            })
    }

    /**
     * Receives login saccess from
     * * CallbackManager from FB
     * * Intetnt from Google login @GOOGLE_SIGN_IN_CODE
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results that arrive after the view is destroyed are dropped entirely, including
        // Facebook's, so they never touch a missing binding.
        if (_dataBinding == null) return
        // Receives every request code first, because the Facebook callback manager itself decides
        // which results belong to it.
        fbCallbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            GOOGLE_SIGN_IN_CODE -> {

                val task: Task<GoogleSignInAccount> =
                    GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    // getResult throws ApiException when sign-in failed; on success, an account
                    // without an ID token is skipped silently.
                    val signInAccount = task.getResult(ApiException::class.java)
                    signInAccount?.idToken?.let { token ->
                        Log.d(TAG, "Google accessToken received: *******${token.takeLast(5)}")
                        viewModel.socialSignIn(provider = "google", token)
                    }
                } catch (e: ApiException) {
                    e.printStackTrace()
                    Log.d(TAG, e.localizedMessage)
                    // Google Sign In failed, update UI appropriately
                    if (e.statusCode != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                        //12501 represents if user manually cancels google sign-in activity
                        Firebase.crashlytics.recordException(e)
                    }
                }

            }
        }
    }


    /**
     * Exits fragment, stores exit transitions and settings
     */
    internal fun leaveFragment(
        directions: NavDirections,
        extras: FragmentNavigator.Extras? = null,
    ) {
        // Set just before navigating so they apply to this exit and to the fade back when the user
        // returns; both take the mediumAnimTime resource as their duration in milliseconds.
        exitTransition = MaterialFadeThrough().apply {
            duration = resources.getInteger(R.integer.mediumAnimTime).toLong()
        }
        reenterTransition = MaterialFadeThrough().apply {
            duration = resources.getInteger(R.integer.mediumAnimTime).toLong()
        }
        navigate(directions, extras)
    }

    /**
     * Handles the result of a social sign in: registered users are routed on,
     * others continue to the social signup flow.
     */
    private fun socialSignInCollector(response: SigninResponse) {
        // Cleared before routing either way, as on the email-check success path.
        authenticationViewModel.codeVerified = false
        // A non-null user email marks a registered user, who is passed to the activity's
        // userRouter; requireActivity is cast to AuthenticationActivity, so hosting this fragment
        // in another activity throws ClassCastException.
        if (response.user.email != null) {
            //Registered user, sign in
            Log.d(TAG, "Registered user, siging in")
            (requireActivity() as AuthenticationActivity).userRouter(response.user)
        } else {
            //Time to sign up
            val extras = FragmentNavigatorExtras(
                dataBinding.mailInput to "social_confirm_mail",
                dataBinding.textView5 to "social_confirm_label"
            )
            Log.d(TAG, "Proceed to signup whith ${response.scraped_email}")
            // With a scraped email the user confirms that address; without one, the change-mail
            // screen opens with an empty mail argument.
            val directions = if (response.scraped_email != null) {
                SigninFragmentDirections.toSocialConfirmMail(response.scraped_email)
            } else {
                AuthNavGraphDirections.toSocialChangeMail("")
            }

            leaveFragment(directions, extras)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here works with the null checks in onActivityResult and on the
        // Snackbar path.
        _dataBinding = null
    }
}

private const val TAG = "SigninExpandedFragment"

/**
 * Request code that links the Google sign-in intent started in onViewCreated to its branch in
 * onActivityResult.
 */
private const val GOOGLE_SIGN_IN_CODE = 12
