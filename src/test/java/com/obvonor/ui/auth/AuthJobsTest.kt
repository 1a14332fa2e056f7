/*
 * Runs account flows end to end under Robolectric against the BackendServer held by the AppStart
 * rule. They cover the onboarding walkthrough, e-mail and Google sign-in, sign-up with a mailed
 * code, password reset by link, setting a password and the profile steps. The helpers find the
 * current screen as the NavHostFragment's primary fragment and use reach() to wait until the nav
 * controller is at a destination whose view exists. Only then do they type and click. Outcomes are
 * read back from the server's store (users, codes, tokens) and from the next started activity.
 */
package com.obvonor.ui.auth

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.material.textfield.TextInputLayout
import com.obvonor.AppStart
import com.obvonor.R
import com.obvonor.model.Policies
import com.obvonor.model.Preferences
import com.obvonor.model.ProfileUserLocation
import com.obvonor.model.User
import com.obvonor.repos.user.UserRepository
import com.obvonor.stubserver.User as StoredUser
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.suggested.SuggestedActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Account jobs from the first-run walkthrough and the auth screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthJobsTest {
    /**
     * The rule holds the server and the Koin context; its launch, get and waitFor are used
     * throughout.
     */
    @get:Rule val start = AppStart()

    private lateinit var auth: AuthenticationActivity

    /**
     * Keeps the launched activity in auth, which every helper below reads its fragments from.
     */
    private fun openAuth() { auth = start.launch(AuthenticationActivity::class.java).get() }

    /**
     * The visible auth screen is the NavHostFragment's primary navigation fragment; the !! fails
     * the test if none is set yet.
     */
    private fun screen(): Fragment =
        (auth.supportFragmentManager.findFragmentById(R.id.auth_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Searches only the current screen's views, so it must follow a reach() for the screen that
     * holds the id.
     */
    private fun <V : View> view(id: Int): V = screen().requireView().findViewById(id)

    /**
     * Hands back the screen only once both the destination matches and its view exists; checking
     * the destination alone could return a fragment whose view is still null.
     */
    private fun reach(destination: Int) = start.waitFor {
        screen().takeIf { auth.navController.currentDestination?.id == destination && it.view != null }
    }

    /** A new email user signs in and sends the name step; returns the age confirmation that opens. */
    private fun sendNewUsersName(): View {
        // Seeds an e-mail account with a password, which the test's sign-in then routes to the
        // name step.
        start.server.store.users["u-nuovo"] = StoredUser("u-nuovo", "nuovo@guests.test").apply {
            password = "Nuovo-pass1"; providers += "email"
        }
        signInWithPassword("nuovo@guests.test", "Nuovo-pass1")
        reach(R.id.nameFragment)
        view<EditText>(R.id.name).setText("Nina")
        view<EditText>(R.id.surname).setText("Sala")
        // The birthdate is typed as day/month/year, the format NameViewModelTest shows being
        // parsed.
        view<EditText>(R.id.birthdate).setText("05/03/2001")
        view<View>(R.id.sendName).performClick()
        // The age confirmation is a child fragment of the name screen, found by its tag; the wait
        // returns its view once created.
        return start.waitFor { screen().childFragmentManager.findFragmentByTag("ageConfirmation")?.view }
    }

    /**
     * The class name of the next activity the auth screen starts, waited for because the start
     * follows a server reply.
     */
    private fun startedActivity() = start.waitFor { shadowOf(auth).nextStartedActivity?.component?.className }

    /** Types the e-mail on the sign-in screen and checks it with the stand-in. */
    private fun checkEmail(email: String) {
        reach(R.id.signinFragment)
        view<TextView>(R.id.mail_input).text = email
        // Submitting sends the e-mail to the server. In these tests the next screen depends on the
        // account: a known one with a password gets the password screen, an unknown one gets
        // sign-up, and a password-less one gets the merge confirmation.
        view<View>(R.id.submit).performClick()
    }

    private fun signInWithPassword(email: String, password: String) {
        checkEmail(email)
        reach(R.id.passwordFragment)
        view<EditText>(R.id.password).setText(password)
        view<View>(R.id.submit).performClick()
    }

    /** Taps Google on the sign-in screen; Google Sign-In returns its status and the account with the provider's id token. */
    private fun signInWithGoogle(id: String, idToken: String, email: String?) {
        reach(R.id.signinFragment)
        view<View>(R.id.sign_google).performClick()
        // The Google button starts sign-in for a result; its request intent is needed to deliver
        // the result back to the same request.
        val request = shadowOf(auth).nextStartedActivityForResult
        val account = GoogleSignInAccount.zaa(id, idToken, email, "Nuova", "Nuova", null, null,
            Long.MAX_VALUE / 1000, id, emptySet<Scope>())
        // The reply carries the account and a success status as extras of a RESULT_OK intent, as
        // if sign-in had finished.
        shadowOf(auth).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
    }

    @Test
    fun walkthroughEndsInAuthentication() {
        val onboarding = start.launch(OnboardingActivity::class.java).get()
        val pager = onboarding.findViewById<ViewPager2>(R.id.pager)
        // Jumps without animation to page index 3, where the enter button is clicked; the wait
        // lets the pager settle on it.
        pager.setCurrentItem(3, false)
        start.waitFor { pager.currentItem.takeIf { it == 3 } }
        onboarding.findViewById<View>(R.id.enter).performClick()
        // Entering starts AuthenticationActivity and finishes the walkthrough, so Back cannot
        // return to it.
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        assertTrue(onboarding.isFinishing)
    }

    @Test
    fun signInWithEmailAndPasswordOpensHome() {
        openAuth()
        signInWithPassword("luca@guests.test", "luca-pass")
        assertEquals(HomeActivity::class.java.name, startedActivity())
        // The store maps the access token now held by UserRepository to Luca's id, so the session
        // is Luca's.
        assertEquals("luca00000000000000000000", start.server.store.tokens[start.get<UserRepository>().accessToken])
    }

    @Test
    fun wrongPasswordShowsTheError() {
        openAuth()
        signInWithPassword("luca@guests.test", "not-her-password")
        val layout = view<TextInputLayout>(R.id.passwordLayout)
        // The refusal reaches the password field's error text, and the user stays on the password
        // screen to try again.
        assertEquals("E-mail or password is not correct", start.waitFor { layout.error?.toString() })
        assertEquals(R.id.passwordFragment, auth.navController.currentDestination?.id)
    }

    @Test
    fun signUpWithEmailCodeThenAskForTheName() {
        openAuth()
        checkEmail("nuovo@guests.test")   // unknown to the stand-in: sign-up, e-mail filled in
        reach(R.id.signupFragment)
        assertEquals("nuovo@guests.test", view<EditText>(R.id.email).text.toString())
        // With no pending partner link the partner terms checkbox is hidden.
        assertFalse(view<View>(R.id.partnerCheckbox).isShown)   // no partner link, no partner terms
        view<EditText>(R.id.password).setText("Nuovo-pass1")
        view<android.widget.CompoundButton>(R.id.marketingCheckYes).isChecked = true
        view<View>(R.id.submit).performClick()

        reach(R.id.sendCodeFragment)
        val stored = start.server.store.byEmail("nuovo@guests.test")!!
        // Sign-up creates the account unverified; the mailed code is the first item of the pair
        // kept under the e-mail.
        assertFalse(stored.verified)
        val code = start.waitFor { start.server.store.codes["nuovo@guests.test"]?.first }
        // One digit per field, code[i] in the i-th field.
        listOf(R.id.code1, R.id.code2, R.id.code3, R.id.code4, R.id.code5).forEachIndexed { i, id ->
            view<EditText>(id).setText(code[i].toString())
        }
        // The fifth digit confirms by itself.

        reach(R.id.nameFragment)
        // The same stored object is read again, and the code has marked it verified.
        assertTrue(stored.verified)
    }

    @Test
    fun partnerLinkStartsOnSignUpThatWaitsForThePartnerTerms() {
        // pendingUri is a static field read when the activity opens, so it is set before openAuth
        // and cleared in finally to keep it from leaking into other tests.
        AuthenticationActivity.pendingUri = Uri.parse("https://app.example/auth/signup/partner")
        try {
            openAuth()
            reach(R.id.signupFragment)
            view<EditText>(R.id.email).setText("socio@guests.test")
            view<EditText>(R.id.password).setText("Socio-pass1")
            view<CompoundButton>(R.id.marketingCheckYes).isChecked = true
            // The partner terms appear once the pending partner link has been applied to the form.
            start.waitFor { view<View>(R.id.partnerTosContainer).takeIf { it.visibility == View.VISIBLE } }
            assertTrue(view<View>(R.id.partnerCheckbox).isShown)
            val submit = view<View>(R.id.submit)
            start.waitFor { Unit }   // a turn of the looper: the form's flows settle
            // Submit stays disabled until the partner terms are checked, even with e-mail,
            // password and marketing answer filled in.
            assertFalse(submit.isEnabled)
            view<CompoundButton>(R.id.partnerCheckbox).isChecked = true
            start.waitFor { submit.takeIf { it.isEnabled } }.performClick()
            reach(R.id.sendCodeFragment)
            // A partner sign-up still goes through the code step, and the account stays unverified
            // until the code is sent.
            assertFalse(start.server.store.byEmail("socio@guests.test")!!.verified)
        } finally {
            AuthenticationActivity.pendingUri = null
        }
    }

    @Test
    fun socialSignInWithNewAccountAsksToConfirmTheProvidersEmail() {
        openAuth()
        // The provider gives an e-mail, so the app asks to confirm it rather than to type one.
        signInWithGoogle("g-1", "token:nuova@gmail.test", "nuova@gmail.test")
        reach(R.id.socialConfirmMailFragment)
        // single fails unless exactly one stored user has Google among its providers, so this
        // sign-in created exactly one account.
        val stored = start.server.store.users.values.single { "google" in it.providers }
        assertEquals("nuova@gmail.test", stored.scrapedEmail)
        // The app already holds a token for the new account before its e-mail is confirmed.
        assertEquals(stored.id, start.server.store.tokens[start.get<UserRepository>().accessToken])
    }

    @Test
    fun facebookSignInOpensFacebooksScreen() {
        openAuth()
        reach(R.id.signinFragment)
        view<View>(R.id.sign_fb).performClick()
        // Only checks that Facebook's screen is started for a result; the Facebook flow itself is
        // not run.
        assertEquals(com.facebook.FacebookActivity::class.java.name, shadowOf(auth).nextStartedActivityForResult.intent.component?.className)
    }

    /** A provider that gives no e-mail: the user types one, and its mailed code makes it the account's. */
    @Test
    fun socialSignInWithoutEmailConfirmsTheTypedAddressWithItsCode() {
        openAuth()
        // A null e-mail from the provider leads to the screen for typing one.
        signInWithGoogle("g-2", "token-without-mail", null)
        reach(R.id.socialChangeMailFragment)
        view<EditText>(R.id.email).setText("nuova@guests.test")
        view<CompoundButton>(R.id.marketingCheckYes).isChecked = true
        // Waits for Confirm to enable after both the e-mail and the marketing answer are given.
        start.waitFor { view<View>(R.id.confirm).takeIf { it.isEnabled } }.performClick()

        reach(R.id.sendCodeFragment)
        val code = start.waitFor { start.server.store.codes["nuova@guests.test"]?.first }
        listOf(R.id.code1, R.id.code2, R.id.code3, R.id.code4, R.id.code5).forEachIndexed { i, id ->
            view<EditText>(id).setText(code[i].toString())
        }
        reach(R.id.nameFragment)
        // Still a single Google user, so the typed address went onto the account the sign-in made,
        // not onto a new one.
        val stored = start.server.store.users.values.single { "google" in it.providers }
        assertEquals("nuova@guests.test", stored.email)
    }

    /** The provider's e-mail changed for another, the terms accepted before typing it. */
    @Test
    fun changingTheProvidersEmailAfterAcceptingTheTermsLetsTheUserGoOn() {
        openAuth()
        signInWithGoogle("g-3", "token:nuova@gmail.test", "nuova@gmail.test")
        reach(R.id.socialConfirmMailFragment)
        // changeMail leads from confirming the provider's address to typing another.
        view<View>(R.id.changeMail).performClick()
        reach(R.id.socialChangeMailFragment)
        // The marketing answer is given before the e-mail is typed; this is the order the test
        // covers.
        view<CompoundButton>(R.id.marketingCheckYes).isChecked = true
        view<EditText>(R.id.email).setText("nuova@guests.test")
        // The test ends once Confirm is enabled, since that is the step this order must reach.
        start.waitFor { view<View>(R.id.confirm).takeIf { it.isEnabled } }
    }

    @Test
    fun forgotPasswordMailLinkSetsTheNewPasswordToSignInWith() {
        openAuth()
        checkEmail("luca@guests.test")
        reach(R.id.passwordFragment)
        view<View>(R.id.recoverPwd).performClick()
        // The confirmation dialog is looked up in the activity's fragment manager under the tag it
        // is added with.
        val confirm = start.waitFor { auth.supportFragmentManager.findFragmentByTag("javaClass") as DialogFragment? }
        // Confirming asks the server to mail the reset link; the store then holds the code it
        // carries.
        start.waitFor { confirm.view }!!.findViewById<View>(R.id.positiveButton).performClick()
        // The confirmation that the link is on its way.
        start.waitFor { auth.supportFragmentManager.fragments.firstOrNull { it is com.obvonor.ui.InfoBottomSheet } }
        val code = start.waitFor { start.server.store.codes["luca@guests.test"]?.first }

        // The mail's link: the app parks it and the auth screen opens it in its web view (no browser here).
        val link = Uri.parse("${getKoin().getProperty("frontendUrl")}/auth/password/reset?email=luca@guests.test&token=$code")
        // Robolectric then checks that each started intent resolves to a declared activity, so the
        // parked link must not lead to an unknown one.
        shadowOf(auth.application).checkActivities(true)
        AuthenticationActivity.pendingUri = link
        // A fresh AuthenticationActivity picks up the parked link and routes it to its web view.
        openAuth()
        reach(R.id.webViewFragment2)
        // The web view screen receives the whole link, unchanged, as its argument.
        assertEquals(link.toString(), auth.navController.currentBackStackEntry!!.arguments!!.getString("webViewUriKey"))
        // What the page's form sends: a too short password is refused and leaves the link usable.
        fun send(password: String) = (URL(link.toString()).openConnection() as HttpURLConnection).run {
            // Redirects are not followed, so the 303 answer itself is returned.
            instanceFollowRedirects = false
            doOutput = true
            // A form-encoded body; %40 encodes the @ of the e-mail.
            outputStream.use { it.write("email=luca%40guests.test&token=$code&password=$password".toByteArray()) }
            responseCode
        }
        // The short password gets 400, and the same token still works for the next post.
        assertEquals(400, send("short"))
        assertEquals(303, send("Nuova-pass1"))

        // Back leaves the web view for the sign-in flow, where the new password is used.
        auth.onBackPressedDispatcher.onBackPressed()   // back from the page to signing in
        signInWithPassword("luca@guests.test", "Nuova-pass1")
        assertEquals(HomeActivity::class.java.name, startedActivity())
        // The server's store now holds the new password.
        assertEquals("Nuova-pass1", start.server.store.byEmail("luca@guests.test")!!.password)
    }

    @Test
    fun anAccountWithoutPasswordSetsOneAfterTheEmailedCode() {
        // An account whose only provider is Google and which has no password.
        start.server.store.users["u-soc"] = StoredUser("u-soc", "soc@guests.test").apply { providers += "google" }
        openAuth()
        checkEmail("soc@guests.test")   // no password yet: the e-mail is confirmed with a code first
        // The merge confirmation: the e-mail is proven with a code before a password can be set.
        reach(R.id.confirmMergeFragment)
        view<View>(R.id.askCode).performClick()
        reach(R.id.sendCodeFragment)
        val code = start.waitFor { start.server.store.codes["soc@guests.test"]?.first }
        listOf(R.id.code1, R.id.code2, R.id.code3, R.id.code4, R.id.code5).forEachIndexed { i, id ->
            view<EditText>(id).setText(code[i].toString())
        }

        reach(R.id.setPasswordFragment)
        val set = view<View>(R.id.setPassword)
        view<EditText>(R.id.password).setText("Soc-pass12")
        // A password like this one enables setPassword at once, with no wait.
        assertTrue(set.isEnabled)
        set.performClick()
        reach(R.id.nameFragment)   // the account still lacks a name
        val stored = start.server.store.users.getValue("u-soc")
        assertEquals("Soc-pass12", stored.password)
        // Setting the password adds email as a provider next to google.
        assertTrue("email" in stored.providers)
    }

    /** The age confirmation, open while the system recreates the screen, has lost its callback and closes itself. */
    @Test
    fun anOpenAgeConfirmationClosesItselfWhenTheScreenIsRecreated() {
        val controller = start.launch(AuthenticationActivity::class.java)
        auth = controller.get()
        sendNewUsersName()
        // recreate rebuilds the activity and its fragments as a configuration change would; auth
        // must point to the new instance.
        auth = controller.recreate().get()
        reach(R.id.nameFragment)
        // The recreated name screen has no age confirmation left open.
        assertNull(screen().childFragmentManager.findFragmentByTag("ageConfirmation"))
    }

    @Test
    fun completingTheProfileStepByStepEndsInSuggestedPeople() {
        openAuth()
        val sheet = sendNewUsersName()
        // Confirming the age sends the name, after which the server holds name and surname.
        sheet.findViewById<View>(R.id.confirm).performClick()

        reach(R.id.signupProfilingFragment)
        val stored = start.server.store.users.getValue("u-nuovo")
        assertEquals("Nina", stored.name)
        assertEquals("Sala", stored.surname)

        // The city: typed on the location screen, picked among the stand-in's predictions.
        view<View>(R.id.location).performClick()
        reach(R.id.locationFragment)
        view<EditText>(R.id.city).setText("Torino")
        val positions = view<RecyclerView>(R.id.positions)
        // The prediction rows load from the server, so the wait lasts until a row exists at
        // adapter position 1, which is then picked.
        start.waitFor { positions.findViewHolderForAdapterPosition(1)?.itemView }.performClick()
        reach(R.id.signupProfilingFragment)
        // The interests: one pill of each list.
        val prefs = screen().childFragmentManager.findFragmentById(R.id.eventPreferencesFragment)!!.requireView()
        listOf(R.id.eventsCategories, R.id.eventsBusinessLines, R.id.eventsSizeRanges).forEach { id ->
            val list = prefs.findViewById<RecyclerView>(id)
            // Picks the row at position 0 of each list, after waiting for each list to fill.
            start.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        }
        // Continue enables once the city and a pick in each list are set.
        start.waitFor { view<View>(R.id.continueButton).takeIf { it.isEnabled } }.performClick()

        // The consents.
        reach(R.id.privacyFragment)
        val accept = view<View>(R.id.accept)
        assertFalse(accept.isEnabled)   // Continue waits for both answers
        view<View>(R.id.profiling_check_yes).performClick()
        assertFalse(accept.isEnabled)
        view<View>(R.id.marketing_check_no).performClick()
        assertTrue(accept.isEnabled)
        accept.performClick()
        assertEquals(SuggestedActivity::class.java.name, startedActivity())
        assertEquals("Torino", stored.city)
        // The first pill of each list is stored by its id, not by its label: "1", "offline" and
        // "1-15".
        assertEquals(listOf("1"), stored.preferences["event_subjects"])
        assertEquals(listOf("offline"), stored.preferences["event_lines"])
        assertEquals(listOf("1-15"), stored.preferences["event_sizes"])
        // The consents are stored as tapped: profiling yes, marketing no.
        assertEquals(mapOf("profiling" to true, "marketing" to false), stored.preferences["policies"])
    }

    @Test
    fun userRouterSendsEachUserToTheFirstStepTheyLack() {
        openAuth()
        reach(R.id.signinFragment)
        // A location with both country and city set, so only the case that nulls the city lacks
        // it.
        val location = ProfileUserLocation(null, null, "Italy", "Milano")
        val consents = Preferences(policies = Policies(profiling = true, marketing = false))
        val complete = User(id = "u", email = "u@guests.test", name = "U", surname = "V",
            birthdate = java.util.Date(0), location = location, preferences = consents,
            suggested_already_seen = true, mangopayKycStatus = null)

        // Each case lacks exactly one thing. A blank surname counts as missing, so routing goes
        // back to the name step.
        auth.userRouter(complete.copy(surname = " "))
        assertEquals(R.id.nameFragment, auth.navController.currentDestination?.id)
        // Without a city the user lands on the profiling step.
        auth.userRouter(complete.copy(location = location.copy(city = null)))
        assertEquals(R.id.signupProfilingFragment, auth.navController.currentDestination?.id)
        // A null marketing answer sends the user to the privacy step.
        auth.userRouter(complete.copy(preferences = Preferences(policies = Policies(profiling = true, marketing = null))))
        assertEquals(R.id.privacyFragment, auth.navController.currentDestination?.id)
        // A complete user who has not yet seen suggestions is sent to SuggestedActivity.
        auth.userRouter(complete.copy(suggested_already_seen = false))
        assertEquals(SuggestedActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
        // With nothing missing the router starts HomeActivity.
        auth.userRouter(complete)
        assertEquals(HomeActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
    }
}
