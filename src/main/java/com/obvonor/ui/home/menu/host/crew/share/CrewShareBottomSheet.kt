/*
 * Shows a bottom sheet with an invite link taken from its arguments and lets the user copy it or
 * send it to another app. newInstance stores the string under CREW_URL_KEY, onCreateView inflates
 * the binding, and onStart reads the string back and wires both buttons. If the argument is
 * missing, the field stays empty and neither button gets a listener.
 */
package com.obvonor.ui.home.menu.host.crew.share

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvonor.R
import com.obvonor.databinding.BottomsheetCrewShareBinding
import com.obvonor.ui.copyIntoClipboard
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar

class CrewShareBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val CREW_URL_KEY: String = "crewInviteUrlId"

        /**
         * The string goes into the arguments bundle, which Android restores when it recreates the
         * fragment; a constructor parameter would not be restored.
         */
        fun newInstance(crewId: String): CrewShareBottomSheet {
            val fragment = CrewShareBottomSheet()
            val args = Bundle()
            args.putString(CREW_URL_KEY, crewId)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding : BottomsheetCrewShareBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomsheetCrewShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on each onStart, so the text and listeners are set again every time the sheet
        // becomes visible.
        arguments?.getString(CREW_URL_KEY)?.let { url ->
            this.binding.linkUrl.setText(url)
            this.binding.copyButton.setOnClickListener {
                this.activity?.copyIntoClipboard(getString(R.string.crew_link_copied), url)
                // Anchoring on the dialog window's decor view places the snackbar inside the
                // sheet's own window.
                Snackbar.make(
                    dialog?.window?.decorView!!,
                    getString(R.string.crew_link_copied),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
            this.binding.shareButton.setOnClickListener {
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_TEXT, url)
                intent.type = "text/plain"

                // The chooser makes the system show the app picker for this text/plain send.
                startActivity(Intent.createChooser(intent, "Condividi"))
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }
}
