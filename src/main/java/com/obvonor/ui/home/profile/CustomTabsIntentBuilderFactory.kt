/*
 * Supplies a new Custom Tabs intent builder on each call.
 */
package com.obvonor.ui.home.profile

import androidx.browser.customtabs.CustomTabsIntent

internal object CustomTabsIntentBuilderFactory : () -> CustomTabsIntent.Builder {

    override fun invoke() = CustomTabsIntent.Builder()
}
