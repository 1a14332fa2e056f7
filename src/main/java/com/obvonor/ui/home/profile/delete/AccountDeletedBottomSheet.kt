/*
 * Shows a bottom sheet after account deletion that the user cannot dismiss. It displays the
 * message passed in through the fragment arguments, and its button logs the user out through the
 * injected UserRepository.
 */
package com.obvonor.ui.home.profile.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.obvonor.databinding.BottomsheetAccountDeletedBinding
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.logout
import com.obvonor.utils.TransparentBackgroundBottomSheetDialogFragment
import org.koin.android.ext.android.inject

private const val KEY_MESSAGE = "KEY_MESSAGE"

class AccountDeletedBottomSheet() : TransparentBackgroundBottomSheetDialogFragment() {

    /**
     * Stores the message in the arguments rather than a field, so the system keeps it when it
     * recreates the fragment through the no-arg constructor.
     */
    constructor(message: String) : this() {
        arguments = bundleOf(
            KEY_MESSAGE to message
        )
    }

    private val userRepository by inject<UserRepository>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        // Together with turning off outside touches, this blocks back and outside dismissal, so
        // the button is the only way out.
        isCancelable = false
    }

    private lateinit var binding: BottomsheetAccountDeletedBinding
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetAccountDeletedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows no text when the sheet was built without a message, because the lookup then yields
        // null.
        binding.deleteSubtitle.text = arguments?.getString(KEY_MESSAGE)

        binding.button.setOnClickListener {
            logout(userRepository, requireActivity())
        }
    }
}
