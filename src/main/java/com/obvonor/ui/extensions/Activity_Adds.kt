/*
 * Opens http and https links in a Chrome custom tab and, when Chrome cannot take the intent,
 * navigates the given controller to an in-app destination carrying the address. The scheme guard
 * runs first, so rejected links return before any intent is built. HomeActivity passes its own
 * controller and web view destination through a one-line wrapper.
 */
package com.obvonor.ui.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.net.Uri
import android.util.Log
import androidx.annotation.IdRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.obvonor.R
import com.obvonor.model.navigation.defaultNavOptions
import com.obvonor.ui.home.HomeActivity

fun Activity.showWebTab(uri: Uri, navController: NavController, @IdRes resourceId: Int) {
    // Any other scheme, or the one listed https address, is logged and dropped; a mailto link, for
    // example, opens nothing.
    when {
        uri.scheme == "http" -> Unit
        uri.scheme == "https" && uri.toString() != "https://site.example" -> Unit
        else -> {
            Log.d("Activity", "Unknown action")
            return
        }
    }

    try {
        CustomTabsIntent.Builder().let { builder ->
            builder.setShowTitle(true)
            builder.setShareState(CustomTabsIntent.SHARE_STATE_ON)
            builder.setUrlBarHidingEnabled(true)
            // Pinning the package makes launchUrl throw ActivityNotFoundException when Chrome is
            // absent, which triggers the fallback below.
            builder.build().apply { intent.setPackage("com.android.chrome") }.let { intent ->
                intent.launchUrl(this@showWebTab, uri)
            }
        }
    } catch (e: ActivityNotFoundException) {
        // Chrome is not installed: fall back to the in-app web view
        navController.navigate(
            resourceId,
            bundleOf(
                "webViewTitleKey" to " ",
                "webViewUriKey" to uri.toString()
            ),
            defaultNavOptions
        )
    }
}

fun HomeActivity.showChromeTab(uri: Uri) = showWebTab(uri, navController, R.id.webViewFragment)
