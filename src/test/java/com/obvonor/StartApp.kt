package com.obvonor

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.obvonor.ui.splash.SplashActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The start command (see README): starts the backend stand-in and the app under Robolectric, from a
 * new install or with a user the stand-in knows signed in (-Dstart.user=email:password), lets the
 * splash route, and prints the activity and fragments that show with their visible texts.
 * Not one of the tests (its name keeps it out of `mvn test`).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartApp {
    @get:Rule val start = AppStart()

    @Test
    fun start() {
        System.getProperty("start.user").orEmpty().split(":", limit = 2).takeIf { it.size == 2 }
            ?.let { (email, password) -> start.signIn(email, password) }
        val splash = start.launch(SplashActivity::class.java).get()
        val next = start.waitFor { shadowOf(splash).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        val shown = start.launch(Class.forName(next.component!!.className) as Class<Activity>, next).get()
        repeat(40) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(25) }
        println("Activity: ${shown.javaClass.name}")
        fun fragments(list: List<Fragment>, depth: Int) {
            list.filter { it.isVisible }.forEach {
                println("  ".repeat(depth) + "Fragment: ${it.javaClass.name}")
                fragments(it.childFragmentManager.fragments, depth + 1)
            }
        }
        (shown as? FragmentActivity)?.let { fragments(it.supportFragmentManager.fragments, 1) }
        fun texts(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) println("  Text: ${view.text}")
            if (view is ViewGroup) (0 until view.childCount).forEach { texts(view.getChildAt(it)) }
        }
        texts(shown.window.decorView)
    }
}
