/*
 * Lets fragments log a Firebase screen_view event by default. Implementers supply the screen name,
 * the screen class and whether logging is enabled.
 */
package com.obvonor.ui

import android.os.Bundle
import com.obvonor.MyApplication
import com.google.firebase.analytics.FirebaseAnalytics

interface AnalyticsFragmentLogger {

    val analyticsScreenName: String?

    val analyticsScreenClass: String

    val logThisFragmentScreenView: Boolean

    fun logScreenEnter() {
        if (logThisFragmentScreenView) {
            val bundle = Bundle()
            // The screen name is added only when non-null, while the screen class is always
            // included.
            analyticsScreenName?.let { bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, it) }
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, analyticsScreenClass)
            FirebaseAnalytics.getInstance(MyApplication.instance).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }
    }

    /**
     * Empty by default, so exits are logged only if an implementer overrides this.
     */
    fun logScreenExit() {
    }
}
