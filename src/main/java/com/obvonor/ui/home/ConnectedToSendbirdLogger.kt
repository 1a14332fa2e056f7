/*
 * Callback that writes one debug log line under the HomeActivity tag.
 */
package com.obvonor.ui.home

import android.util.Log

object ConnectedToSendbirdLogger: () -> Unit {
    private const val TAG = "HomeActivity"
    override fun invoke() {
        Log.d(TAG, "Connected to sendbird")
    }
}
