/*
 * Shows the credits transfer page in a WebView and watches its requests for a completion signal.
 * The page address carries the stored access token, the device language and fixed platform and
 * agent flags. When the signal arrives, the shared ProfileViewModel reloads the user, an alert is
 * shown and the screen is popped.
 */
package com.obvonor.ui.home.profile.credits

import android.content.SharedPreferences
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

import androidx.lifecycle.lifecycleScope

import com.obvonor.R
import com.obvonor.repos.accessToken
import com.obvonor.ui.checkAlert
import com.obvonor.ui.WebViewFragment
import com.obvonor.ui.home.profile.ProfileViewModel

import java.io.ByteArrayInputStream
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.core.inject

class CreditsTransferFragment : WebViewFragment() {

    private val pref: SharedPreferences by inject()
    private val viewModel by sharedViewModel<ProfileViewModel>()

    // A finished transfer is signalled by a "success=true" query: refresh the profile and close the page.
    override fun shouldInterceptRequest(request: WebResourceRequest): WebResourceResponse? {
        return if (request.url.query?.contains("success=true") == true) {
            lifecycleScope.launch { viewModel.refreshMe() }
            lifecycleScope.launch(Dispatchers.Main) {
                checkAlert(getString(R.string.request_credits_transfert_completed_successfully))
                navController.popBackStack()
            }
            // An empty HTML response replaces the success page, and null lets every other request
            // load normally.
            WebResourceResponse("text/html", "utf-8", ByteArrayInputStream("".toByteArray()))
        } else null
    }

    override val uri
            = "${getKoin().getProperty<String>("frontendUrl")}/app/credits/transfer?auth=${pref.accessToken}" +
            "&platform=android" +
            "&language=${Locale.getDefault().language}" +
            "&agent=app"

    override val title get() = getString(R.string.credits_window_buttons_transfer)
}
