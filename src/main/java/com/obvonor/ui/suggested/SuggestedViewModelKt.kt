@file:JvmName("SuggestedViewModelKt")

package com.obvonor.ui.suggested

/**
 * Matched against showOn in getCommunitySuggested; callers must pass these exact values.
 */
const val STEP2 = "step2"
const val STEP3 = "step3"
