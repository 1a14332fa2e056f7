package com.obvonor.ui.home

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.obvonor.AppStart
import com.obvonor.R
import com.obvonor.repos.user.UserRepository
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit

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
    server.store.skippedReviews += "brunch000000000000000000" to "luca00000000000000000000"
    signIn("luca@guests.test", "luca-pass")
    runBlocking { get<UserRepository>().refreshMe() }
    return launch(HomeActivity::class.java, intent).get()
}

/** Recreates [old] as the system does (rotation, restore) and returns the HomeActivity that takes its place. */
fun AppStart.recreated(old: HomeActivity): HomeActivity {
    old.recreate()
    return waitFor { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).firstOrNull { it is HomeActivity && it !== old } as HomeActivity? }
}

/** The fragment the home nav host shows now. */
val HomeActivity.shown: Fragment?
    get() = supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment)?.childFragmentManager?.fragments?.lastOrNull()

/** Taps the bottom bar's item [item], as a user does. */
fun HomeActivity.tapTab(item: Int) = check(navView.findViewById<View>(item).performClick())

/** The shown view that displays exactly [text], searched depth first. */
fun View.withText(text: String): TextView? = when {
    this is TextView && isShown && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}

/** The view with [id] in this view or its nearest ancestor that holds one. */
fun View.nearest(id: Int): View? = findViewById(id) ?: (parent as? View)?.nearest(id)

/**
 * Taps [date] in a calendar whose months start at this month, as a user who swiped to that month. Days of the
 * months around it fill the grid's first and last row: a low day number is the first match, a high one the last.
 */
fun AppStart.tapCalendarDay(calendar: RecyclerView, date: LocalDate) {
    val position = ChronoUnit.MONTHS.between(YearMonth.now(), YearMonth.from(date)).toInt()
    calendar.scrollToPosition(position)
    val cells = waitFor {
        val grid = calendar.findViewHolderForAdapterPosition(position)?.itemView as? ViewGroup
        grid?.children?.filter { it.isVisible }?.flatMap { (it as ViewGroup).children.filter { cell -> cell.isVisible } }
            ?.filter { it.findViewById<TextView>(R.id.calendarDayText).text.toString() == date.dayOfMonth.toString() }
            ?.toList()?.takeIf { it.isNotEmpty() }
    }
    (if (date.dayOfMonth <= 15) cells.first() else cells.last()).performClick()
}

/** A page's request for [url], as a web view hands it to its client. */
fun webRequest(url: String) = object : WebResourceRequest {
    override fun getUrl(): Uri = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = true
    override fun hasGesture() = false
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}

/**
 * Posts [fields] to the page [web] shows, signed by the page's `auth`, as its form would (Robolectric's web view loads
 * nothing), and hands the address the page then goes to to the web view's client.
 */
fun submitWebForm(web: WebView, vararg fields: Pair<String, String>) {
    val page = shadowOf(web).lastLoadedUrl.toHttpUrl()
    val form = FormBody.Builder().add("auth", page.queryParameter("auth")!!).apply { fields.forEach { (k, v) -> add(k, v) } }.build()
    val next = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(page).post(form).build()).execute()
        .use { page.resolve(checkNotNull(it.header("Location")) { it.body!!.string() })!!.toString() }
    shadowOf(web).webViewClient.shouldInterceptRequest(web, webRequest(next))
}
