package com.obvonor.ui.home.profile

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.obvonor.AppStart
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.profile.edit.EditProfileFragment
import kotlinx.coroutines.runBlocking

/** Luca (a guest the stand-in knows) signed in, on the home screen; unless asked, his past brunch waits for no review (its prompt would cover home). */
fun AppStart.homeAsLuca(pendingReview: Boolean = false): HomeActivity {
    if (!pendingReview) server.store.skippedReviews += "brunch000000000000000000" to "luca00000000000000000000"
    signIn("luca@guests.test", "luca-pass")
    // As the sign-in screens do, the signed-in user is fetched and kept before home opens.
    runBlocking { get<UserRepository>().refreshMe() }
    return launch(HomeActivity::class.java).get()
}

/** Navigates as the app does, then waits until the destination's fragment is resumed. */
inline fun <reified F : Fragment> AppStart.open(home: HomeActivity, directions: NavDirections): F {
    home.navController.navigate(directions)
    return waitFor { shown(home) as? F }
}

fun AppStart.shown(home: HomeActivity): Fragment? {
    val host = home.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment
    return host.childFragmentManager.fragments.lastOrNull { it.isResumed }
}

fun View.tap() { check(performClick()) }

/** Luca's profile editor, opened as he would: his profile from home, then its edit button. */
fun AppStart.lucasProfileEditor(): Pair<HomeActivity, EditProfileFragment> {
    val home = homeAsLuca()
    val profile = open<ProfileFragment>(home, HomeNavGraphDirections.toMyProfile())
    waitFor { profile.dataBinding.user?.name }
    profile.requireView().findViewById<View>(R.id.editButton).tap()
    return home to waitFor { shown(home) as? EditProfileFragment }
}

/** Types [code] into the code screen's boxes, one digit a box; the last one sends the code. */
fun View.typeCode(code: String) =
    listOf(R.id.code1, R.id.code2, R.id.code3, R.id.code4, R.id.code5).forEachIndexed { i, id ->
        findViewById<EditText>(id).setText(code[i].toString())
    }
