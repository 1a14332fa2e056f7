package com.obvonor.ui.home.chat

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.AppStart
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.splash.SplashActivity
import com.obvonor.utils.services.SendBirdService
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Test helpers for the chat and crew job tests: find what the app shows, as a user looks for it. */
fun FragmentManager.allFragments(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.allFragments() }

inline fun <reified F : Fragment> FragmentActivity.shown(): F? =
    supportFragmentManager.allFragments().filterIsInstance<F>().firstOrNull { it.isResumed && it.view != null }

/** The [row]th row of the list [list] under this view, once its window is laid out as on a phone's screen. */
fun View.row(list: Int, row: Int = 0): View? {
    rootView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    rootView.layout(0, 0, 1080, 1920)
    return findViewById<RecyclerView>(list)?.findViewHolderForAdapterPosition(row)?.itemView
}

/** The texts [text] of the rows that the list [list] under this view shows. */
fun View.rowTexts(list: Int, text: Int): List<String> {
    row(list)
    val rv = findViewById<RecyclerView>(list) ?: return emptyList()
    return (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(text)?.text?.toString() }
}

fun View.rowText(list: Int, text: Int, row: Int = 0): String? =
    row(list, row)?.findViewById<TextView>(text)?.text?.toString()

/**
 * Firebase's sessions client, which has no session service to talk to here, fails on its own threads once an
 * activity resumes; those failures are left out, any other stays fatal.
 */
fun quietFirebaseSessions() {
    val crash = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { thread, e ->
        if (!thread.name.startsWith("Firebase Background Thread")) { e.printStackTrace(); crash?.uncaughtException(thread, e) }
    }
}

/**
 * Signs in and starts the app as the system does (given [link], if the app is opened by one): the splash routes
 * (and loads the user), then the activity it starts.
 */
fun AppStart.homeAs(email: String, password: String, link: Uri? = null): HomeActivity {
    quietFirebaseSessions()
    // A fresh start has no chat session: one an earlier case left open (as another user) is closed first.
    if (ChatUtils.isConnected) { get<SendBirdService>().unregister(); waitFor { (!ChatUtils.isConnected).takeIf { it } } }
    signIn(email, password)
    val splash = launch(SplashActivity::class.java, link?.let { Intent(Intent.ACTION_VIEW, it) }).get()
    val next = waitFor { shadowOf(splash).nextStartedActivity }
    val controller = launch(HomeActivity::class.java, next)
    homes[controller.get()] = controller
    waitFor { ChatUtils.isConnected.takeIf { it } }
    return controller.get()
}

private val homes = java.util.WeakHashMap<HomeActivity, ActivityController<HomeActivity>>()

/**
 * Signs the chat user out as the app does when its user leaves, and closes [home] as the system does once it
 * finishes (its screens' view models, which would connect the chat again for the next user, go with it).
 */
fun AppStart.leave(home: HomeActivity) {
    get<SendBirdService>().unregister()
    waitFor { (!ChatUtils.isConnected).takeIf { it } }
    home.finish()
    homes.remove(home)?.pause()?.stop()?.destroy()
}
