/*
 * Drives the set-password screen. It binds the shared user to the layout and re-checks the typed
 * password on every edit against three rules: length, symbol, and mixed case plus digit. The
 * result feeds three strength bars and the submit button's enabled state. On click it sends the
 * password through the view model and routes onward by whether the returned user is complete. The
 * binding must be inflated in onCreateView before onViewCreated wires any listener.
 */
package com.obvonor.ui.auth

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvonor.databinding.FragmentSetPasswordBinding
import com.obvonor.model.isComplete
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.extensions.PwdRegex
import com.obvonor.ui.extensions.casePassed
import com.obvonor.ui.setProgressCompat
import org.koin.android.viewmodel.ext.android.sharedViewModel

private const val TAG = "SetPasswordFragment"

class SetPasswordFragment : ObvonorFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dataBinding: FragmentSetPasswordBinding

    /**
     * Koin scopes this to the host activity, so other fragments of that activity share the same
     * instance and user.
     */
    private val viewModel by sharedViewModel<AuthenticationViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = FragmentSetPasswordBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view lifecycle, so updates stop when the view is destroyed; complete
        // users get action bar 4, others 3.
        viewModel.user.observe(viewLifecycleOwner) { user ->
            dataBinding.user = user
            if (user.isComplete()) {
                showAuthActionBar(4)
            } else {
                showAuthActionBar(3)
            }
        }

        with(dataBinding.password) {
            // Seeds the three rule flags from any text already in the field so the check marks
            // match before the first edit; an empty field fails all three.
            val typed: CharSequence = text ?: ""
            val lengthCase = typed.length >= 8
            val specialCharCase = PwdRegex.symbolRegex.containsMatchIn(typed)
            val caseAndNumberCase =
                PwdRegex.lowerRegex.containsMatchIn(typed) &&
                        PwdRegex.upperRegex.containsMatchIn(typed) &&
                        PwdRegex.numericRegex.containsMatchIn(typed)

            dataBinding.pwdLenght = lengthCase
            dataBinding.pwdCaseAndNumber = caseAndNumberCase
            dataBinding.pwdSpecialChar = specialCharCase

            // The strength bar starts empty and the button disabled until the user types
            dataBinding.pwdProgress1.setProgressCompat(progress = 0)
            // These offsets match what onTextChanged sets for a case of 0.
            dataBinding.pwdProgress2.setProgressCompat(progress = -1)
            dataBinding.pwdProgress3.setProgressCompat(progress = -2)

            dataBinding.setPassword.isEnabled = false

            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = Unit

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Runs on every edit, deletions included, so flags and bars can fall back as well
                // as rise.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val string = s ?: ""

                    val lengthCase = string.length >= 8
                    val specialCharCase = PwdRegex.symbolRegex.containsMatchIn(string)
                    val caseAndNumberCase =
                        PwdRegex.lowerRegex.containsMatchIn(string) &&
                                PwdRegex.upperRegex.containsMatchIn(string) &&
                                PwdRegex.numericRegex.containsMatchIn(string)

                    // The bars get case, case minus one and case minus two, so a case of 2 gives
                    // 2, 1 and 0; only a case of exactly 3 enables the button.
                    val case = casePassed(lengthCase, specialCharCase, caseAndNumberCase)
                    dataBinding.pwdLenght = lengthCase
                    dataBinding.pwdCaseAndNumber = caseAndNumberCase
                    dataBinding.pwdSpecialChar = specialCharCase

                    dataBinding.pwdProgress1.setProgressCompat(progress = case)
                    dataBinding.pwdProgress2.setProgressCompat(progress = case - 1)
                    dataBinding.pwdProgress3.setProgressCompat(progress = case - 2)

                    dataBinding.setPassword.isEnabled = case == 3
                }
            })
        }

        dataBinding.setPassword.setOnClickListener {
            // Each click starts a new request and observes its result with the view lifecycle; the
            // button stays disabled while loading.
            viewModel.setPassword(
                password = dataBinding.password.text.toString()
            ).observe(
                viewLifecycleOwner,
                ObvonorObserver(
                    tag = TAG,
                    isLoading = { isLoading ->
                        dataBinding.setPassword.isEnabled = !isLoading
                        dataBinding.loading = isLoading
                    },
                    onDataSuccess = { user ->
                        if (user.isComplete()) {
                            // Complete users go to the merge success screen; others go to the
                            // activity's router, and the cast throws if the host is not
                            // AuthenticationActivity.
                            navigate(SetPasswordFragmentDirections.actionSetPasswordFragmentToMergeSuccess())
                        } else {
                            (requireActivity() as AuthenticationActivity).userRouter(user)
                        }
                    }
                )
            )
        }
    }
}
