/*
 * Shows the user's referral code, with buttons to copy it to the clipboard or share it through the
 * system share sheet. The profile comes from a ProfileViewModel shared with the activity. Each
 * profile emission rewrites the texts and replaces both click listeners, so they act on the latest
 * code. shareInvitationCode is a Context extension that builds the share text and opens a chooser.
 */
package com.obvonor.ui.home.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.obvonor.R
import com.obvonor.databinding.FragmentInviteBinding
import com.obvonor.ui.clipAlert
import com.obvonor.ui.home.HomeActivity
import org.koin.android.viewmodel.ext.android.sharedViewModel
import android.content.Intent

class InviteFragment : Fragment() {

    private lateinit var binding: FragmentInviteBinding
    /**
     * Scoped to the activity, so this screen sees the same profile instance that other screens in
     * that activity load.
     */
    private val viewModel: ProfileViewModel by sharedViewModel()
    private val navController by lazy { findNavController() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInviteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { navController.popBackStack() }

        // Reached from a link too, before any screen has loaded the profile.
        viewModel.loadIfNull()
        viewModel.profile.observe(viewLifecycleOwner) { user ->
            binding.inviteText.text = getString(R.string.referral_share_window_labels_alternatives, user.currencySymbol)
            val code = user.code
            binding.code.text = code
            // The listener captures code from this emission, so a later profile update swaps in a
            // new listener with the new code.
            binding.copyCode.setOnClickListener {
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Invitation Code", code)
                clipboard.setPrimaryClip(clip)
                clipAlert(getString(R.string.referral_share_window_labels_code_copied))
            }

            binding.shareButton.setOnClickListener {
                requireContext().shareInvitationCode(code!!)
            }
        }
    }
}

fun Context.shareInvitationCode(invitationCode: String) {
    // The shared text is a download link on one line, followed by the localized referral message
    // that contains the code.
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(
            Intent.EXTRA_TEXT,
            "https://invite.example/download-app\n" + getString(R.string.share_sheets_labels_referral, invitationCode)
        )
        type = "text/plain"
    }

    // Wrapping the intent in a chooser shows the app picker on every share rather than reusing a
    // remembered default app.
    val shareIntent = Intent.createChooser(sendIntent, getString(R.string.event_window_buttons_share_short))
    startActivity(shareIntent)
}
