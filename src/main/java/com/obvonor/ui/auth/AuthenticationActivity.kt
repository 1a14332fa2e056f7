/*
 * Hosts the sign-up and login navigation graph and moves a user through onboarding steps until it
 * hands off to the suggested or home screen. The static pendingUri is shared state: onCreate reads
 * it to pick the graph's start destination and to pass invitation links to the home screen, and
 * onResume opens any remaining non-partner link in a web view, clearing each URI it consumes.
 * Fragments reach back into the activity through the extension helpers and public methods to drive
 * the toolbar, progress bar, full-screen mode, routing and signup analytics.
 */
package com.obvonor.ui.auth

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.net.Uri
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.findNavController
import com.obvonor.AuthNavGraphDirections
import com.obvonor.R
import com.obvonor.databinding.AuthenticationActivityBinding
import com.obvonor.model.User
import com.obvonor.model.isComplete
import com.obvonor.model.needsNameOrSurname
import com.obvonor.model.needsPrivacyPolicies
import com.obvonor.model.needsProfiling
import com.obvonor.model.needsSuggested
import com.obvonor.repos.ConfigRepository
import com.obvonor.ui.getColorCompat
import com.obvonor.ui.isPartnerUri
import com.obvonor.ui.setProgressCompat
import com.obvonor.ui.setupStatusBar
import com.obvonor.ui.toHomeActivity
import com.obvonor.ui.toSuggestedActivity
import com.obvonor.ui.extensions.showWebTab
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.invitation.extractIdsFromInvitationUri
import com.obvonor.ui.invitation.isInvitationUri
import com.obvonor.ui.invitation.PreviewGiftedTicketBottomsheet
import com.obvonor.utils.services.InAppUpdateService
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import androidx.fragment.app.Fragment

private const val TAG = "AuthenticationActivity"
const val MERGE_SCENARIO = "merge"
const val SIGNUP_SCENARIO = "signup"
const val SOCIAL_SCENARIO = "social"

/**
 * The safe cast makes this a no-op in any other activity; with no progress, the bar is hidden
 * while the action bar is still shown.
 */
fun Fragment.showAuthActionBar(progress: Int? = null) {
    (requireActivity() as? AuthenticationActivity)?.apply {
        setAuthProgress(progress)
        supportActionBar?.show()
    }
}

fun Fragment.hideAuthActionBar() = (requireActivity() as? AuthenticationActivity)?.supportActionBar?.hide()

class AuthenticationActivity : AppCompatActivity() {

    companion object {
        /**
         * Static, so it outlives and is shared by every instance; partner URIs are left set here,
         * while invitation and other URIs are cleared once handled.
         */
        var pendingUri: Uri? = null
    }

    private lateinit var binding: AuthenticationActivityBinding

    private val configRepository: ConfigRepository by inject()

    // Holds the activity only through a WeakReference; it is created lazily on the first use in
    // onCreate.
    val inAppUpdateService: InAppUpdateService by lazy {
        InAppUpdateService(WeakReference(this))
    }

    //Shared preferences
    private val pref: SharedPreferences by inject()

    // Navigation Controller
    val navController by lazy {
        // Lazy because the nav host view exists only after setContentView in onCreate; touching
        // this earlier would fail.
        findNavController(R.id.auth_nav_host_fragment)
    }

    // Firebase
    private val firebaseAnalytics: FirebaseAnalytics by lazy { Firebase.analytics }
    private val fbEventsLogger: AppEventsLogger by lazy { AppEventsLogger.newLogger(this) }
    // -1 marks "not yet captured", so the decor view's value is recorded once and can be restored
    // by fullScreenOff.
    private var defaultVisibility: Int = -1

    // Errors from navigating are caught and logged, so an action that cannot be resolved from the
    // current destination is logged instead of crashing.
    fun navigate(directions: NavDirections, navExtras: Navigator.Extras? = null) {
        try {
            when (navExtras) {
                null -> navController.navigate(directions)
                else -> navController.navigate(directions, navExtras)
            }
        } catch (e: IllegalArgumentException) {
            Log.w("Navigation", e.localizedMessage.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AuthenticationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.authToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        inAppUpdateService.checkForUpdates()

        setupStatusBar()

        // Default visibility
        if (defaultVisibility == -1) {
            defaultVisibility = window.decorView.visibility
        }

        // The callback is always enabled, so every back press is consumed here as a nav pop and
        // never reaches the activity's default back handling.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navController.popBackStack()
            }
        })

        // The graph is inflated by hand instead of from the layout so its start destination can
        // change before it is set; this local navController shadows the lazy property.
        val host = supportFragmentManager.findFragmentById(R.id.auth_nav_host_fragment) as NavHostFragment
        val navController: NavController = host.navController
        val graph = navController.navInflater.inflate(R.navigation.auth_nav_graph)

        if (pendingUri.isPartnerUri()) {
            // Partner links start at signup, and the URI is kept so onResume skips it.
            graph.setStartDestination(R.id.signupFragment)
        }

        // The intent extras become the arguments of the start destination.
        host.navController.setGraph(graph, intent.extras)

        // Refresh config
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the refresh is cancelled if the activity is destroyed.
            configRepository.refreshConfig()
        }

        if (pendingUri.isInvitationUri()) {
            val ids = pendingUri.extractIdsFromInvitationUri()
            // The two extracted ids feed the preview sheet; the URI is then handed to HomeActivity
            // and cleared here so onResume does not also open it as a web tab.
            PreviewGiftedTicketBottomsheet(ids.first, ids.second).show(
                supportFragmentManager,
                "PreviewGiftedTicketBottomsheet"
            )
            HomeActivity.pendingUri = pendingUri
            pendingUri = null
        }
    }

    override fun onStart() {
        super.onStart()

        // Re-set on every start, replacing the previous listener.
        binding.authToolbar.setNavigationOnClickListener {
            lifecycleScope.launch {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden only when an editor is receiving text.
                if (imm.isAcceptingText) {
                    currentFocus?.let { v ->
                        v.clearFocus()
                        imm.hideSoftInputFromWindow(v.windowToken, 0)
                    }
                }
                // Suspends instead of blocking the main thread, so the pop runs 60 ms after the
                // hide request.
                delay(60)
                navController.popBackStack()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Check for In-App update in progress
        inAppUpdateService.inAppUpdateStatus()

        pendingUri?.apply {
            // Partner links are left set and untouched here.
            if (isPartnerUri()) return@apply

            // Any other pending link opens in the web view destination and is then cleared, so it
            // opens once.
            this@AuthenticationActivity.showWebTab(
                this,
                navController,
                R.id.webViewFragment2
            )
            pendingUri = null
        }
    }

    // Notify Firebase Analytics after a successful signup
    fun firebaseNotifySignup(user: User, method: String) {
        // Firebase Event & params
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP) {
            param(FirebaseAnalytics.Param.METHOD, method)
        }
        // Both Firebase and the Facebook logger receive the same method string; the Facebook event
        // is logged with a value of 0.0 and the user's currency.
        firebaseAnalytics.setUserId(user.id)

        with(Bundle()) {
            putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, method)
            putString(AppEventsConstants.EVENT_PARAM_CURRENCY, user.currency)
            fbEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, 0.0, this)
        }
    }

    // Enable or disable the back button on appbar
    fun enableAppbarBackButton(isEnabled: Boolean) {
        supportActionBar?.setHomeButtonEnabled(isEnabled)
        supportActionBar?.setDisplayHomeAsUpEnabled(isEnabled)
        supportActionBar?.setDisplayShowHomeEnabled(isEnabled)
    }

    // Show or hide progressBar on the Authentication layout
    fun setAuthProgress(progress: Int? = null) {
        // A non-null value shows the bar at that value, for example 40 gives a visible bar at 40;
        // null sets it to GONE.
        progress?.let {
            binding.progressBar.visibility = View.VISIBLE
            binding.progressBar.setProgressCompat(progress)
        } ?: kotlin.run {
            binding.progressBar.visibility = View.GONE
        }
    }

    // Routing Logic
    fun userRouter(user: User) {
        // Checks run in a fixed order and the first unmet need wins: a user missing both a name
        // and profiling goes to the name screen first. If no check matches, nothing happens.
        if (user.needsNameOrSurname()){
            navigate(AuthNavGraphDirections.actionGlobalNameFragment())
        } else if (user.needsProfiling()) {
            navigate(AuthNavGraphDirections.toProfiling())
        } else if (user.needsPrivacyPolicies()) {
            navigate(AuthNavGraphDirections.actionGlobalPrivacyFragment())
        } else if (user.needsSuggested()) {
            // Hide keyboard if opened
            with(getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager){
                // Clear the focused view, if any, and hide the keyboard
                val focusedView = currentFocus
                focusedView?. let {
                    it.clearFocus()
                    hideSoftInputFromWindow(it.windowToken, 0)
                }
            }
            // Enter the app
            startActivity(toSuggestedActivity())
            // Finishing after starting the next activity removes this screen, so back from the
            // suggested screen does not return to authentication.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left) // Transition animation
            finish() // Stop the activity
        } else if (user.isComplete()) {
            // Hide keyboard if opened
            with(getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager){
                // Clear the focused view, if any, and hide the keyboard
                val focusedView = currentFocus
                focusedView?. let {
                    it.clearFocus()
                    hideSoftInputFromWindow(it.windowToken, 0)
                }
            }
            // Enter the app
            startActivity(toHomeActivity())
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left) // Transition animation
            // Same hand-off as the suggested branch, but into the home activity.
            finish() // Stop the activity
        }
    }

    fun fullScreenOn() {
        val decorView: View = window.decorView
        // Lays content out behind a transparent status bar with dark status bar icons.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        window.statusBarColor = Color.TRANSPARENT
        setupStatusBar()
    }


    fun fullScreenOff() {
        val decorView: View = window.decorView
        // Writes back the value captured in onCreate, replacing the flags set by fullScreenOn.
        decorView.systemUiVisibility = defaultVisibility

        window.statusBarColor = getColorCompat(R.color.onboarding_background)
        setupStatusBar()
    }


    /**
     * Hide the keyboard
     * */
    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        val view = currentFocus
        // Nothing happens when no view has focus; focus is cleared before the keyboard is hidden.
        view?.let {
            it.clearFocus()
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }
}
