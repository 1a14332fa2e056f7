/*
 * Shows an email-entry screen whose view model receives the navigation mail argument and is bound
 * into the layout. The confirm button, or the keyboard's done action, calls confirmEmail. Each
 * onCompleted emission then opens the send-code screen with the current email and the scenario
 * "social".
 */
package com.obvonor.ui.auth.social_change

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.navArgs
import com.obvonor.databinding.FragmentSocialChangeMailBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.auth.setTextWithClickableTosses
import com.obvonor.ui.auth.showAuthActionBar
import kotlinx.coroutines.flow.filterNotNull
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SocialChangeMailFragment: ObvonorFragment() {

    private val args by navArgs<SocialChangeMailFragmentArgs>()
    /**
     * The view model is built lazily on first access, and only then are the arguments read. A
     * missing or null mail throws there.
     */
    private val viewModel: SocialChangeMailViewModel by viewModel { parametersOf(args.mail) }
    private lateinit var binding: FragmentSocialChangeMailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSocialChangeMailBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@SocialChangeMailFragment.viewModel
        }.also { binding = it }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null values are dropped, so the terms text is set only once a list exists.
        collectWhenStarted(viewModel.tos.filterNotNull()) {
            setTextWithClickableTosses(binding.terms, *it.toTypedArray())
        }

        collectWhenStarted(viewModel.onCompleted) {
            // The email is read from the view model when completion fires, not from the mail
            // argument.
            navigate(SocialChangeMailFragmentDirections.socialChangeMailFragmentToSendCodeFragment(
                viewModel.email.value, "social"))
        }

        showAuthActionBar(1)

        binding.email.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && binding.confirm.isEnabled) {
                binding.confirm.performClick()
            }
            true
        }
        binding.email.requestFocus()

        binding.confirm.setOnClickListener {
            viewModel.confirmEmail()
        }
    }
}
