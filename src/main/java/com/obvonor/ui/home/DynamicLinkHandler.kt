/*
 * Receives a Firebase Dynamic Link result and stores its link in HomeActivity.pendingUri; a null
 * result changes nothing.
 */
package com.obvonor.ui.home

import android.util.Log
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

internal object DynamicLinkHandler: (PendingDynamicLinkData?) -> Unit {
    override fun invoke(data: PendingDynamicLinkData?) {
        data?.also {
            Log.d("Link", "Firebase Dynamic Link")
            HomeActivity.pendingUri = it.link
        }
    }
}
