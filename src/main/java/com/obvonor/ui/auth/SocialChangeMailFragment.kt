/*
 * Lets a user confirm or correct an email address, prefilled from the navigation argument, and
 * then asks the shared authentication view model to send a code to it. The confirm button is
 * enabled only while the text matches emailRegex and, while typing, only if no request is loading.
 * Pressing done on the keyboard clicks the button. A click observes the request's LiveData: its
 * busy callback disables the button and sets the binding's loading flag, and on success the screen
 * navigates to the code screen with the "social" scenario.
 */
package com.obvonor.ui.auth

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import androidx.navigation.fragment.navArgs
import com.obvonor.R
import com.obvonor.databinding.FragmentSocialChangeMailBinding
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.emailRegex
import org.koin.android.viewmodel.ext.android.sharedViewModel

private const val TAG = "SocialChangeMailFrg"

class SocialChangeMailFragment : ObvonorFragment() {
    private lateinit var dataBinding: FragmentSocialChangeMailBinding

    private val args : SocialChangeMailFragmentArgs by navArgs()

    /**
     * The view model is scoped to the activity, so other auth screens share this same instance.
     */
    internal val viewModel : AuthenticationViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentSocialChangeMailBinding.inflate(inflater, container, false)
        // Ties binding updates to the view's lifecycle rather than the fragment's, so they stop
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        dataBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showAuthActionBar(this, 1)
        view.findViewById<EditText>(R.id.email).setText(args.mail)
        view.findViewById<EditText>(R.id.email)
                .setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE && view.findViewById<Button>(R.id.confirm).isEnabled)
                        view.findViewById<Button>(R.id.confirm).performClick()
                    // Returning true consumes every editor action, not only done.
                    true
                }

        // The initial state checks only the prefilled address; the loading flag is not consulted
        // here.
        view.findViewById<Button>(R.id.confirm).isEnabled = view.findViewById<EditText>(R.id.email).text?.matches(
            emailRegex
        ) == true

        view.findViewById<EditText>(R.id.email).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Re-evaluated on every keystroke; a null sequence or an active request keeps
                    // the button disabled.
                    view.findViewById<Button>(R.id.confirm).isEnabled = s?.matches(
                        emailRegex
                    ) == true && dataBinding.loading != true
                }

                override fun afterTextChanged(s: Editable?) {}
            }
        )
        view.findViewById<EditText>(R.id.email).requestFocus()
        view.findViewById<Button>(R.id.confirm)
                .setOnClickListener {
                    // The address is captured once here, so the success log and the navigation use
                    // the value from click time even if the field is edited later.
                    val mail = view.findViewById<EditText>(R.id.email).text.toString()
                    Log.d(TAG, mail)
                    viewModel.requestCode(
                            view.findViewById<EditText>(R.id.email).text.toString(),
                    )
                            .observe(viewLifecycleOwner, ObvonorObserver(TAG,
                                    {isBusy ->
                                        view.findViewById<Button>(R.id.confirm).isEnabled = !isBusy
                                        dataBinding.loading = isBusy
                                    },
                                    onSuccess = {res ->
                                        Log.d(TAG, "New code requested for $mail, expires on ${res.expiring_date})")
                                        navigate(SocialChangeMailFragmentDirections.socialChangeMailFragmentToSendCodeFragment(mail, "social"))
                                    }


                            ))
                }

            }
}
