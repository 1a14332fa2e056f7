/*
 * Base class for the app's screens: it wraps Navigation calls, shows info and confirm bottom
 * sheets, and routes API results and view-model flows into the overridable isLoading and onError
 * handlers. getObserver and getBlankObserver build observers whose errors first go through an
 * outdated-app check, and only other errors reach onError. The collectWhenX helpers tie flow
 * collection to the view lifecycle, so they need a created view. onStart and onStop bracket each
 * visible period with logScreenEnter and logScreenExit. navigate shares lastNavigationMillis
 * between calls to time navigation attempts that mayNavigate refuses.
 */
package com.obvonor.ui

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController

import com.obvonor.R
import com.obvonor.model.navigation.defaultNavOptions
import com.obvonor.network.ObvonorObserver
import com.obvonor.network.Failure
import com.obvonor.ui.home.HomeActivity
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import java.util.Date

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent

/**
 * All fragments of this app should extend this abstract class rather than Fragment.
 * If some common behavior have to be extended among fragments you can do it here!
 */
abstract class ObvonorFragment : Fragment(), KoinComponent, AnalyticsFragmentLogger {

    /**
     * Resolved once, on first access, and cached after that, so the first use must come after the
     * fragment is attached inside a navigation host.
     */
    val navController by lazy { findNavController() }

    // Screen view events are logged for every fragment unless a subclass overrides this with false
    override val logThisFragmentScreenView: Boolean = true

    /**
     * The Nothing? type means this base value can only ever be null.
     */
    override val analyticsScreenName: Nothing? = null
    override val analyticsScreenClass: String = javaClass.simpleName

    protected val firebaseAnalytics: FirebaseAnalytics by lazy { Firebase.analytics }

    /**
     * requireContext runs only on first access, so that access must happen while the fragment is
     * attached or it throws.
     */
    protected val fbAppEventLogger : AppEventsLogger by lazy { AppEventsLogger.newLogger(requireContext()) }

    /**
     * Holds the time of the previous navigate call, whether or not that call actually navigated;
     * zero until the first call.
     */
    private var lastNavigationMillis: Long = 0

    /*********** On Data Loading/Success/Error listeners (can be overridden by classes) *************/

    open val onError: (Failure) -> Unit = { failure ->
        val errorMessage = failure.error.description
        infoBottomSheet(
            message = errorMessage ?: (getString(R.string.generic_error_message) + ": ${failure.statusCode}")
        )
    }

    /**
     * By default this only writes the loading flag to the debug log; a subclass overrides it to
     * show a spinner.
     */
    open val isLoading: (Boolean) -> Unit = {
        Log.d(tag, "Loading $it")
    }

    /**
     * Passes extras to the controller only when they are non-null, so callers without
     * shared-element or navigator extras use the plain overload.
     */
    fun navigate(directions: NavDirections, extras: Navigator.Extras? = null) {
        val nowMillis = Date().time
        if (mayNavigate()) {
            (extras?.let { navController.navigate(directions, it) }
                ?: run { navController.navigate(directions) })
        } else {
            // With a previous call at 1000 ms and this one at 1050 ms, elapsedTime is 50 and
            // nothing is recorded; at 1200 ms it is 200 and Crashlytics gets the exception.
            val elapsedTime = nowMillis - lastNavigationMillis
            if (elapsedTime > 100) {
                // Log only in case it happened after more than 100 ms
                Firebase.crashlytics.recordException(MyNavigationException("Elapsed time: ${elapsedTime}ms"))
            }
        }
        // Updated on every call, refused or not, so the next comparison always measures from the
        // latest attempt.
        lastNavigationMillis = nowMillis
    }

    fun popBackStack(): Boolean = navController.popBackStack()

    fun confirmBottomSheet(title: String, text: String, buttonText: String? = null, onConfirm: (() -> Unit)? = null) {
        ConfirmBottomSheet(title, text, buttonText, onConfirm)
            .show(requireActivity().supportFragmentManager, "javaClass")
    }

    protected fun initToolbar(toolbar: Toolbar) {
        // Throws ClassCastException unless the host activity is a HomeActivity, so only screens
        // hosted there may call this.
        val activity = requireActivity() as HomeActivity
        activity.setSupportActionBar(toolbar)

        toolbar.setNavigationOnClickListener {
            // Handle navigation icon press (go back)
            navController.popBackStack()
        }
    }

    /**
     * Create and show a "info" bottom sheet
     */
    fun infoBottomSheet(title: String? = null, message: String, button: String? = null) {
        val bottomSheet = InfoBottomSheet(title, message, button)
        val fragmentManager = requireActivity().supportFragmentManager
        bottomSheet.show(fragmentManager)
    }

    /**
     * Returns true if the app is in dark mode, false otherwise.
     */
    protected fun isDarkMode() : Boolean {
        // Only the night bits of uiMode are kept, so other mode flags packed into the same int
        // don't affect the result.
        return (resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    /********************************************************************************
     *                                                                              *
     *                   HELPER FUNCTIONS AND UTILS                                 *
     *                                                                              *
     ********************************************************************************/

    /**
     * Generic Observer that automatically provides the UI feedback for API call results
     */
    fun <T> getObserver(onDataSuccess: (value: T) -> Unit) : ObvonorObserver<T> =
        ObvonorObserver(
            onError = {
                // if we get a "OUTDATED_APP" error code, we show the update screen!
                if (it.statusCode == 403 && it.error.code?.contains("outdated_app") == true) {
                    // A 403 response whose error code contains "outdated_app" replaces the whole
                    // activity with the update screen instead of showing an error; the activity is
                    // finished so back cannot return to it.
                    startActivity(Intent(requireContext(), UpdateAppActivity::class.java))
                    requireActivity().finish()
                } else {
                    // Calls the onError property, so a subclass override also handles every other
                    // failure.
                    onError(it)
                }
            },
            onDataSuccess = onDataSuccess,
            isLoading = isLoading
        )


    /**
     * Same outdated-app handling as getObserver, but with no success callback, for calls whose
     * result is ignored.
     */
    fun getBlankObserver() =
        ObvonorObserver<Any>(
            isLoading = isLoading,
            onError = {
                // if we get a "OUTDATED_APP" error code, we show the update screen
                if (it.statusCode == 403 && it.error.code?.contains("outdated_app") == true) {
                    startActivity(Intent(requireContext(), UpdateAppActivity::class.java))
                    requireActivity().finish()
                } else {
                    onError(it)
                }
            }
        )

    protected fun errorSnakebar(error: String) =
        Snackbar.make(requireActivity().findViewById(android.R.id.content), error, Snackbar.LENGTH_LONG)
            .show()

    override fun onStart() {
        super.onStart()
        logScreenEnter()
    }

    override fun onStop() {
        super.onStop()
        logScreenExit()
    }

    protected fun navigateToWebView(url: String, title: String? = null) {
        // Navigate to webView passing url and eventually a title as arguments
        findNavController().navigate(
            R.id.webViewFragment,
            bundleOf(
                "webViewTitleKey" to title,
                "webViewUriKey" to url
            ),
            defaultNavOptions
        )
    }

    /**
     * viewLifecycleOwner throws if there is no view, so call these collectors from onViewCreated
     * or later; collection stops with the view.
     */
    protected fun <T> collectWhenCreated(flow: Flow<T>, collector: suspend (value: T) -> Unit): Job = viewLifecycleOwner.lifecycleScope.launch {
        // repeatOnLifecycle cancels the block when the view lifecycle drops below the given state
        // and restarts it when the state is reached again, so the flow is collected again from the
        // start each time.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // collectLatest cancels a still-running collector when a newer value arrives, so only
            // the most recent value is fully processed.
            flow.collectLatest(collector)
        }
    }

    protected fun <T> collectWhenStarted(flow: Flow<T>, collector: suspend (value: T) -> Unit): Job = viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collectLatest(collector)
        }
    }

    /** The receiver form of collectWhenStarted, as the screens call it. */
    @JvmName("collectFlowWhenStarted")
    protected fun <T> Flow<T>.collectWhenStarted(collector: suspend (value: T) -> Unit): Job =
        collectWhenStarted(this, collector)

    protected fun <T> collectWhenResumed(flow: Flow<T>, collector: suspend (value: T) -> Unit): Job = viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            flow.collectLatest(collector)
        }
    }

    /**
     * Feeds the view model's loading flow into isLoading, and only while the view is at least
     * started.
     */
    protected fun setupLoadingWithBaseViewModel(baseViewModel: BaseViewModel) =
        collectWhenStarted(baseViewModel.loading) { isLoading(it) }

    protected fun setupErrorWithBaseViewModel(baseViewModel: BaseViewModel) =
        collectWhenStarted(baseViewModel.error) { onError(it) }

    fun setStatusBarColor(color: Int) {
        // Does nothing when the fragment has no activity.
        activity?.window?.apply {
            // The window must draw its own system bar backgrounds and must not be translucent, or
            // the status bar color set next is not applied.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = color
        }
    }

    fun replaceFragment(destinationId: Int, args: Bundle?, broadcastRecipient: Pair<String, String>?) {
        // Copies the current back stack value, so popping below does not change the list being
        // searched.
        val backDestinations: ArrayDeque<NavBackStackEntry> = ArrayDeque(findNavController().currentBackStack.value)
        // An entry only matches when a condition is given and its argument equals the expected value
        val indexToPop = backDestinations.indexOfFirst {
            val destinationIdIsEquals = it.destination.id == destinationId
            // With a null broadcastRecipient no entry matches, so the call always navigates to a
            // new destination.
            destinationIdIsEquals && broadcastRecipient != null &&
                    (it.arguments?.getString(broadcastRecipient.first) == broadcastRecipient.second)
        }
        if (indexToPop != -1) {
            // With entries [A, B, C, D] and a match at index 1, this pops 4 - 1 - 1 = 2 entries,
            // leaving B on top and reusing it instead of adding a copy.
            val amountOfTimes = backDestinations.size - indexToPop - 1
            repeat(amountOfTimes) {
                popBackStack()
            }
        } else {
            findNavController().navigate(destinationId, args, defaultNavOptions)
        }
    }

    /**
     * registerForActivityResult has to be called while the fragment is being created, so keep the
     * launcher this returns in a property set up at initialization.
     */
    protected fun registerForCameraPermissionResult(onGranted: () -> Unit): ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                // On denial, a snackbar offers an action that calls openAppSystemSettings so the
                // user can grant the camera permission there.
                onGranted()
            } else {
                // Explain to the user that the feature is unavailable because the
                // features requires a permission that the user has denied.
                requireActivity().showSnackbar(
                    getString(R.string.common_label_grant_camera_permission),
                    getString(R.string.notifications_window_button_go_to_settings),
                    { requireContext().openAppSystemSettings() })
            }
        }

    /**
     * Requires a launcher from registerForCameraPermissionResult; the result comes back through
     * that launcher's callback, not here.
     */
    protected fun askPermissionForCamera(permissionLauncher: ActivityResultLauncher<String>) {
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }
}
