/*
 * Returns the FirebaseAnalytics instance from the Firebase KTX analytics extension, so callers get
 * it through one call.
 */
package com.obvonor.ui.home.home.event

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

object FirebaseAnalyticsProvider {
    operator fun invoke(): FirebaseAnalytics = Firebase.analytics
}
