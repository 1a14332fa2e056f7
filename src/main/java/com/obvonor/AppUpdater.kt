/*
 * Runs one-time preference migrations when the stored build version is older than the hard-coded
 * current version. It then records the current version, so each step runs only once per upgrade.
 */
package com.obvonor

import android.content.SharedPreferences
import android.util.Log
import android.util.SparseArray
import com.obvonor.repos.clearFilters
import com.obvonor.repos.buildVersion

private const val TAG = "AppUpdater"
const val FIRST_INSTALL = 0

class AppUpdater(
    private val pref: SharedPreferences
) {

    // Migration steps keyed by the build version they upgrade to
    private val migrations = SparseArray<() -> Unit>().apply {
        append(305) {
            Log.d(TAG, "Clearing saved filters")
            pref.clearFilters()
        }

        append(317) {
            Log.d(TAG, "Clearing saved filters (filter format changed, lines are multiselect)")
            pref.clearFilters()
        }

        append(324) {
            Log.d(TAG, "Stop saving filters, deleting saved filters")
            pref.clearFilters()
        }
    }

    private val currentVersion = 607

    fun update() {

        val previousVersion = previousVersion()

        Log.d(TAG, "Previous version $previousVersion")
        Log.d(TAG, "Current Version $currentVersion")

        // A stored value of 0 or below, or of 607 and up, skips every step. For example, a stored
        // 310 walks 311..607 and fires only the 317 and 324 entries, in ascending order.
        if (previousVersion in 1 until currentVersion) {
            for (i in (previousVersion + 1)..currentVersion) {
                Log.d(TAG, "Migrating to version $i")
                migrations[i]?.invoke()
            }
        }
        // This is written even when no step ran, so a later call reads 607 and does nothing.
        pref.buildVersion = currentVersion
    }

    private fun previousVersion() = pref.buildVersion
}
