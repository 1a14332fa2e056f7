package com.obvonor.ui

import android.content.Context
import android.content.Intent
import com.obvonor.ui.auth.AuthenticationActivity
import com.obvonor.ui.auth.OnboardingActivity
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.suggested.SuggestedActivity

/**
 * Intents of the screens the app is routed between. Each starts a new task, so the screen that
 * routed (splash, onboarding, authentication) does not stay behind it.
 */
private fun Context.routeTo(target: Class<*>): Intent =
    Intent(this, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

fun Context.toHomeActivity(): Intent = routeTo(HomeActivity::class.java)

fun Context.toAuthActivity(): Intent = routeTo(AuthenticationActivity::class.java)

fun Context.toOnboardingActivity(): Intent = routeTo(OnboardingActivity::class.java)

fun Context.toSuggestedActivity(): Intent = routeTo(SuggestedActivity::class.java)
