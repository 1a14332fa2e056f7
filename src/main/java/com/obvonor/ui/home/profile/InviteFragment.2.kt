package com.obvonor.ui.home.profile

import android.content.Context
import android.content.Intent
import com.obvonor.R

/**
 * The shared text is the download link, a newline, then the localized referral message carrying
 * the code.
 */
fun Context.shareInvitationCode(invitationCode: String) {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(
            Intent.EXTRA_TEXT,
            "https://invite.example/download-app\n" + getString(R.string.share_sheets_labels_referral, invitationCode)
        )
        type = "text/plain"
    }

    // The chooser makes the user pick a target app on every share.
    val shareIntent = Intent.createChooser(sendIntent, getString(R.string.event_window_buttons_share_short))
    startActivity(shareIntent)
}
