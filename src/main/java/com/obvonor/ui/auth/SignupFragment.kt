/*
 * Shows the signup form: it fills the email field from the navigation argument, grades the
 * password as it is typed, and sends a signup request through the shared AuthenticationViewModel.
 * A TextWatcher reruns three checks on every change: a length of at least 8, a symbol, and lower
 * case, upper case and a digit. It then updates the binding flags and three progress bars, and
 * enables the signup button only when casePassed returns 3. The button, or Done on the keyboard
 * while the button is enabled, observes viewModel.signup and navigates to the code screen on
 * success. A layout listener hides the terms link while the keyboard is up and is removed in
 * onDestroyView.
 */
package com.obvonor.ui.auth

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.navArgs
import com.obvonor.R
import com.obvonor.databinding.FragmentSignupBinding
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.PwdRegex
import com.obvonor.ui.casePassed
import com.obvonor.ui.getBaseMaterialContainerTransform
import com.obvonor.ui.setProgressCompat
import org.koin.android.viewmodel.ext.android.sharedViewModel

class SignupFragment : ObvonorFragment() {

    /**
     * Obtained through Koin's sharedViewModel, so the instance is scoped to the host activity
     * rather than to this fragment.
     */
    internal val viewModel: AuthenticationViewModel by sharedViewModel()
    internal val args: SignupFragmentArgs by navArgs()

    private lateinit var dataBinding: FragmentSignupBinding
    /**
     * Kept in a field so onDestroyView can unregister the same listener instance that
     * onViewCreated added.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = getBaseMaterialContainerTransform(this)
        // Only the return transition leaves the createAccount view out of the container transform.
        sharedElementReturnTransition = getBaseMaterialContainerTransform(this).apply {
            excludeTarget(R.id.createAccount, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = com.obvonor.databinding.FragmentSignupBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            // Lets LiveData bound in the layout update only while the fragment's view exists.
            lifecycleOwner = viewLifecycleOwner
        }
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showAuthActionBar(this, 1)

        keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // Compares the root height with this view's height; for example 2000 - 1300 = 700,
            // which exceeds the limit and hides the terms link.
            val heightDiff: Int = view.rootView.height - view.height
            if (heightDiff > 500) { // if more than 500 pixels, its probably a keyboard...
                dataBinding.terms.visibility = View.GONE
            } else {
                dataBinding.terms.visibility = View.VISIBLE
            }
        }.also { view.viewTreeObserver.addOnGlobalLayoutListener(it) }

        dataBinding.email.setText(args.mail)

        setupListeners(dataBinding)
    }

    override fun onDestroyView() {
        // The listener is removed before super.onDestroyView() because it captures view and
        // dataBinding and would otherwise keep running against a destroyed layout.
        keyboardLayoutListener?.let { view?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        keyboardLayoutListener = null
        super.onDestroyView()
    }

    private fun setupListeners(binding: FragmentSignupBinding) {
        // Returns true for every action, so the IME event is always consumed; Done clicks signup
        // only when the button is enabled, so the keyboard cannot skip the password gate.
        binding.password.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> if (binding.performSignup.isEnabled) binding.performSignup.performClick()
            }
            true
        }

        val pwd = binding.password.text
        val caseChecks = 0
        val pwdLenght = pwd.length >= 8
        val pwdSpecialChar = binding.password.text.contains(PwdRegex.symbolRegex)
        val pwdCaseAndNumber = pwd.contains(PwdRegex.lowerRegex) &&
                pwd.contains(PwdRegex.upperRegex) &&
                pwd.contains(PwdRegex.numericRegex)

        binding.setPwdLenght(pwdLenght)
        binding.setPwdCaseAndNumber(pwdCaseAndNumber)
        binding.setPwdSpecialChar(pwdSpecialChar)

        // The initial bars get 0, -1 and -2 from the zero count, and signup stays disabled until
        // the watcher below recomputes on the first edit.
        binding.pwdProgress1.setProgressCompat(caseChecks)
        binding.pwdProgress2.setProgressCompat(caseChecks - 1)
        binding.pwdProgress3.setProgressCompat(caseChecks - 2)

        binding.performSignup.isEnabled = false
        Log.d("SignupFragment", "Case passed $caseChecks")

        binding.password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence becomes an empty string, which fails every check.
                val pwd = s ?: ""

                val pwdLenght = pwd.length >= 8
                val pwdSpecialChar = pwd.contains(PwdRegex.symbolRegex)
                val pwdCaseAndNumber = pwd.contains(PwdRegex.lowerRegex) &&
                        pwd.contains(PwdRegex.upperRegex) &&
                        pwd.contains(PwdRegex.numericRegex)

                val casePassed = casePassed(pwdLenght, pwdSpecialChar, pwdCaseAndNumber)

                binding.setPwdLenght(pwdLenght)
                binding.setPwdCaseAndNumber(pwdCaseAndNumber)
                binding.setPwdSpecialChar(pwdSpecialChar)

                // Each bar gets the result shifted down by one more step; a result of 2 gives 2, 1
                // and 0.
                binding.pwdProgress1.setProgressCompat(casePassed)
                binding.pwdProgress2.setProgressCompat(casePassed - 1)
                binding.pwdProgress3.setProgressCompat(casePassed - 2)

                // Only a result of 3 from casePassed enables signup.
                binding.performSignup.isEnabled = casePassed == 3
                Log.d("SignupFragment", "Case passed $casePassed")
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.performSignup.setOnClickListener {
            // The address comes from the navigation argument, not from the editable email field,
            // so edits to that field are not sent.
            val mail = args.mail
            val pwd = binding.password.text.toString()

            Log.d("SignupFragment", "Mail: $mail")

            // Each click starts a new observation tied to viewLifecycleOwner; the button is
            // disabled while loading, and success moves to the send-code screen with the mail and
            // the "signup" mode.
            viewModel.signup(mail, pwd).observe(
                viewLifecycleOwner,
                ObvonorObserver(
                    tag = "SignupFragment",
                    onLoadingChange = { loading ->
                        binding.performSignup.isEnabled = !loading
                        binding.setLoading(loading)
                    },
                    onSuccess = {
                        navigate(
                            SignupFragmentDirections.actionSignupFragmentToSendCodeFragment(
                                mail,
                                "signup"
                            )
                        )
                    },
                )
            )
        }

        binding.terms.setOnClickListener {
            // Each tap shows a new bottom sheet on the activity's fragment manager.
            TermsAndContitionsBottomsheet()
                .show(requireActivity().supportFragmentManager, "TermsAndConditions")
        }
    }
}

private const val TAG = "SignupFragment"
