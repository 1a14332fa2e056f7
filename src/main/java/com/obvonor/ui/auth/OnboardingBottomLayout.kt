/*
 * Shows one onboarding page's message: newInstance stores the text in the fragment arguments,
 * onCreateView reads it back and inflates the layout, and onViewCreated puts it into the text
 * view.
 */
package com.obvonor.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obvonor.databinding.LayoutOnboardingBottomBinding

class OnboardingBottomLayout : Fragment() {

    private lateinit var binding: LayoutOnboardingBottomBinding

    private var message: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reading the message from arguments rather than a constructor parameter lets the system
        // recreate the fragment with the same text; it is null when the argument is absent.
        message = arguments?.getString(MESSAGE)
        binding = LayoutOnboardingBottomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.text.setText(message)
    }

    companion object {

        const val MESSAGE = "message"

        @JvmStatic
        fun newInstance(message: String) =
            OnboardingBottomLayout().apply {
                arguments = Bundle().apply {
                    putString(MESSAGE, message)
                }
            }
    }
}
