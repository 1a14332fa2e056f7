/*
 * Shows the onboarding screen drawn under a transparent status bar, and moves on to the auth
 * screen when onboarding is closed.
 */
package com.obvonor.ui.auth

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.obvonor.R
import com.obvonor.ui.toAuthActivity

class OnboardingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fullScreenOn()
        setContentView(R.layout.activity_onboarding)
    }

    /**
     * Called from OnboardingFragment; finishing after starting the auth activity takes onboarding
     * off the back stack, so Back does not return to it.
     */
    fun closeOnboardingActivity() {
        startActivity(toAuthActivity())
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        finish()
    }

    fun fullScreenOn() {
        with(window) {
            decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                )
            statusBarColor = Color.TRANSPARENT
        }
    }
}
