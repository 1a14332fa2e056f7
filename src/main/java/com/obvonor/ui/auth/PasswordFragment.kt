/*
 * Collects the password for an email received through navigation arguments, signs the user in with
 * it, and lets them request a password reset for that email. The email is shown read-only context
 * for both flows, while a text watcher gates the submit button and the keyboard's done action
 * reuses that button's click path. Sign-in and reset each return LiveData that is observed against
 * the view lifecycle, so callbacks stop once the view is destroyed. The binding must be created in
 * onCreateView before onViewCreated wires any listener.
 */
package com.obvonor.ui.auth

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.navArgs
import com.obvonor.R
import com.obvonor.databinding.FragmentPasswordBinding
import com.obvonor.network.ObvonorObserver
import com.obvonor.repos.auth.SigninRequest
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.baseMaterialContainerTransform
import com.google.android.material.transition.MaterialSharedAxis
import org.koin.android.viewmodel.ext.android.sharedViewModel

private const val TAG = "PasswordFragment"

class PasswordFragment : ObvonorFragment() {
    /**
     * Assigned in onCreateView; any access before that throws because the property is lateinit.
     */
    lateinit var dataBinding: FragmentPasswordBinding
    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so other auth fragments see
     * the same view model.
     */
    private val viewModel: AuthenticationViewModel by sharedViewModel()
    private val args: PasswordFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Using one transform for enter and return lets the shared element morph back along the
        // same path on back navigation.
        sharedElementEnterTransition = baseMaterialContainerTransform
        sharedElementReturnTransition = baseMaterialContainerTransform
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Binding to viewLifecycleOwner rather than the fragment keeps data-bound LiveData from
        // updating a destroyed view.
        dataBinding = FragmentPasswordBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
        }
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only logs the transition names of the activity's shared-element targets.
        requireActivity().window.sharedElementEnterTransition.targets.forEach {
            Log.d(TAG, it.transitionName)
        }

        showAuthActionBar()
        // Captured once, so the reset and sign-in closures below always use the argument value.
        val email = args.mail

        dataBinding.email.setText(email)
        // LinkMovementMethod makes links inside the text respond to taps, in addition to the click
        // listener.
        dataBinding.recoverPwd.movementMethod = LinkMovementMethod.getInstance()
        dataBinding.recoverPwd.setOnClickListener {
            (requireActivity() as? AuthenticationActivity)?.hideKeyboard()
            val title = getString(R.string.signin_window_panels_password_forgot_request_title)
            val message = getString(R.string.signin_window_panels_password_forgot_request_message, email)
            val button = getString(R.string.signin_window_panels_password_forgot_request_button)
            confirmBottomSheet(title, message, button) {
                // The reset call starts only after the user confirms the sheet.
                viewModel.resetPassword(email).observe(viewLifecycleOwner, getObserver {
                    infoBottomSheet("", getString(R.string.signin_window_labels_password_forgot_notification, email))
                })
            }
        }

        // The keyboard's done action submits the form
        dataBinding.password.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && dataBinding.submit.isEnabled) {
                dataBinding.submit.performClick()
            }
            true
        }

        dataBinding.password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Blank includes whitespace, so "  " leaves submit disabled; typing anything else
                // also clears the error left by a failed attempt.
                if (s.isNullOrBlank()) dataBinding.submit.isEnabled = false
                else {
                    dataBinding.submit.isEnabled = true
                    dataBinding.passwordLayout.error = null
                }
            }
        })

        dataBinding.submit.setOnClickListener {
            val password = dataBinding.password.text.toString()
            // Each tap starts a new request and observer; on error, clearing the field fires the
            // watcher and disables submit, and on success the exit and reenter transitions are set
            // before routing.
            viewModel.signinWithEmail(SigninRequest(email, password)).observe(viewLifecycleOwner, ObvonorObserver(
                TAG,
                isLoading = dataBinding.submit::setLoading,
                onError = {
                    Log.d(TAG, it.error.description.toString())
                    dataBinding.password.text?.clear()
                    dataBinding.passwordLayout.error = it.error.description
                },
                onDataSuccess = {
                    exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
                    reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
                    (requireActivity() as AuthenticationActivity).userRouter(user = it.user)
                }
            ))
        }
    }
}
