package com.obvonor.ui.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.obvonor.AppStart
import com.obvonor.R
import com.obvonor.repos.user.UserRepository
import kotlinx.coroutines.runBlocking

/**
 * Luca signs in, the user loads as the splash loads it, and HomeActivity opens (with [intent] if
 * given). Firebase's session service hands Robolectric a null messenger, and its background thread's
 * NPE would end the test JVM through the crash handler, so only that one is dropped.
 */
fun AppStart.openHome(intent: Intent? = null): HomeActivity {
    val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { thread, e ->
        if (e.stackTrace.none { it.className.startsWith("com.google.firebase.sessions.") }) {
            e.printStackTrace(System.out); System.out.flush()
            crashHandler?.uncaughtException(thread, e)
        }
    }
    // Luca skipped the review of his past brunch, so HomeActivity proposes none.
    server.store.skippedReviews += "ev-brunch" to "u-luca"
    signIn("luca@guests.test", "luca-pass")
    runBlocking { get<UserRepository>().refreshMe() }
    return launch(HomeActivity::class.java, intent).get()
}

/** The fragment the home nav host shows now. */
val HomeActivity.shown: Fragment?
    get() = supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment)?.childFragmentManager?.fragments?.lastOrNull()

/** The shown view that displays exactly [text], searched depth first. */
fun View.withText(text: String): TextView? = when {
    this is TextView && isShown && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}

/** The view with [id] in this view or its nearest ancestor that holds one. */
fun View.nearest(id: Int): View? = findViewById(id) ?: (parent as? View)?.nearest(id)
