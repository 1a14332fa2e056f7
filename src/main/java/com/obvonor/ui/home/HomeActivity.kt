/*
 * Hosts the home screen: it inflates the bottom-navigation layout, binds it to the nav host, and
 * turns incoming intents (notification actions, view links, dynamic links) into navigation through
 * the two router overloads. The String router sorts notification and tip targets and hands app
 * paths to the Uri router. The Uri router tests path prefixes in order and then opens a screen, a
 * bottom sheet, a web view or a browser tab. Lifecycle callbacks start coroutines that load
 * counters, state updates and the user. onStart consumes the launch intent and then clears it, so
 * that intent is routed only once.
 */
package com.obvonor.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.databinding.ActivityHomeBinding
import com.obvonor.model.TipTargetData
import com.obvonor.model.queryParams
import com.obvonor.model.navigation.defaultNavOptions
import com.obvonor.network.DataSuccess
import com.obvonor.repos.ConfigRepository
import com.obvonor.repos.accessToken
import com.obvonor.repos.user.EventType
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.BaseActivity
import com.obvonor.ui.CounterHolder
import com.obvonor.ui.ParcelFileDescriptorRepresentation
import com.obvonor.ui.getColorCompat
import com.obvonor.ui.notificationAlert
import com.obvonor.ui.setupStatusBar
import com.obvonor.ui.auth.AuthenticationActivity
import com.obvonor.ui.extensions.emoji
import com.obvonor.ui.extensions.showChromeTab
import com.obvonor.ui.home.chat.sendbirdConnect
import com.obvonor.ui.home.home.notifications.NotificationViewModel
import com.obvonor.ui.home.menu.host.state_update.StateUpdateDialogFragment
import com.obvonor.ui.home_landing.appbar.location.AppbarViewModel
import com.obvonor.ui.invitation.accept.AcceptGiftedTicketBottomsheet
import com.obvonor.ui.invitation.accept.TicketAcceptedBottomsheet
import com.obvonor.ui.invitation.extractIdsFromInvitationUri
import com.obvonor.ui.invitation.isInvitationUrl
import com.obvonor.ui.mangopay.GOOGLE_PAY_REQUEST_CODE
import com.obvonor.ui.tos.TosViewModel
import com.obvonor.utils.services.AnalyticsService
import com.obvonor.utils.services.FreshChatService
import com.obvonor.utils.services.InAppUpdateService
import com.obvonor.utils.services.SendBirdService
import com.obvonor.widgets.topsnakebar.TSnackbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.brasavia.moshikotlinextensions.MoshiExtensions
import com.onesignal.OneSignal
import com.squareup.moshi.Moshi
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.KoinComponent

private const val TAG = "HomeActivity"

/**
 * Returns the first child of the primary navigation fragment, which is the screen currently shown
 * in the nav host; null when no primary navigation fragment is set, while first() throws
 * NoSuchElementException if that host has no children.
 */
fun FragmentManager.getCurrentNavigationFragment(): Fragment? =
    this.primaryNavigationFragment?.let {
      it.childFragmentManager.fragments.first()
    }

/**
 * Does nothing when the fragment is not attached to a HomeActivity, because the as? cast then
 * yields null.
 */
fun Fragment.setNavBarVisible(show: Boolean) {
  (this.activity as? HomeActivity)?.setNavBarVisible(show)
}

/**
 * A link in the app's own schemes (obvonor://events/<id>, com.obvonor://…) read as the site's
 * link that the router knows (https://app.example/events/<id>); any other link stays as it is.
 */
internal fun Uri.asSiteLink(): Uri =
    if (scheme == "obvonor" || scheme == "com.obvonor") Uri.parse(toString().replace("$scheme://", "https://app.example/"))
    else this

/**
 * intentReceived compares against the same literal strings rather than these constants, so a
 * change here must be mirrored there.
 */
const val NOTIFICATION_RECEIVED_ACTION = "notification_received_action"
const val NOTIFICATION_OPENED_ACTION = "notification_opened_action"

/**
 * Extra keys read, again as literals, by notificationReceived and notificationOpened; the target
 * extra alone decides whether an opened notification routes anywhere.
 */
const val NOTIFICATION_TITLE_EXTRA = "notification_title_extra"
const val NOTIFICATION_SUBTITLE_EXTRA = "notification_subtitle_extra"
const val NOTIFICATION_IMAGE_EXTRA = "notification_image_extra"
const val NOTIFICATION_TARGET_EXTRA = "notification_target_extra"

class HomeActivity: BaseActivity() {

    /**
     * Set in onCreate; setNavBarVisible checks isInitialized so that calls made before the layout
     * is inflated are ignored instead of throwing.
     */
    private lateinit var binding: ActivityHomeBinding
    /**
     * The bottom bar looked up by id in onCreate and bound to navController there, so selecting an
     * item navigates.
     */
    internal lateinit var navView: BottomNavigationView
    val sendBirdService by inject<SendBirdService>()
    internal val counterHolder by inject<CounterHolder>()
    private val moshi by inject<Moshi>()
    internal val notificationsViewModel by viewModel<NotificationViewModel>()
    val userRepository by inject<UserRepository>()
    internal val configRepository by inject<ConfigRepository>()
    val tosViewModel by viewModel<TosViewModel>()
    internal val appBarViewModel by viewModel<AppbarViewModel>()
    internal val pref by inject<SharedPreferences>()

    /**
     * -1 means not captured yet; onCreate stores window.decorView.visibility once, and below API
     * 30 fullScreen(true) writes that value back as systemUiVisibility.
     */
    private var defaultVisibility = -1

    /**
     * Kept so that each onStart cancels the previous user collection before launching a new one,
     * which leaves at most one collector started here.
     */
    private var userCollectorJob: Job? = null

    /**
     * Built on first use, in onCreate's checkForUpdates call, and holds this activity only through
     * a weak reference.
     */
    val inAppUpdateService by lazy {
        InAppUpdateService(WeakReference(this))
    }

    val freshChatService by inject<FreshChatService>()

    /**
     * Resolved on first access; the lookup searches the content view for the nav host, so it must
     * not be read before setContentView in onCreate.
     */
    val navController by lazy {
        this.findNavController(R.id.home_nav_host_fragment)
    }

    /**
     * Runs on every destination change: the bottom bar is VISIBLE on the listed destinations and
     * GONE (taking no space) everywhere else, so it overrides any earlier setNavBarVisible call.
     */
    val navigationChangedListener: (NavController, NavDestination, Bundle?) -> Unit =
        { _, destination, _ ->
            binding.navView.visibility = when (destination.id) {
                // Adding a destination id to this list is what makes the bottom bar appear on that
                // screen.
                R.id.crewFragment,
                R.id.host_section,
                R.id.menuHostSectionFragment,
                R.id.navigation_events,
                R.id.navigation_profile,
                R.id.profileFragment,
                R.id.showcaseFragment -> {
                    View.VISIBLE
                }
                else -> {
                    View.GONE
                }
            }
        }

    /**
     * Read only once, in onCreate, to set the initial bar state; changing it later has no effect
     * by itself.
     */
    var navBarVisibility = true

    /**
     * Single entry point for NavDirections navigation. NavController throws
     * IllegalArgumentException when the action cannot be resolved from the current destination;
     * that exception is logged as a warning and the navigation is dropped instead of crashing.
     */
    fun navigate(directions: NavDirections, extras: Navigator.Extras? = null) {
        try {
            if (extras != null) navController.navigate(directions, extras)
            else navController.navigate(directions)
        } catch (e: IllegalArgumentException) {
            Log.w("Navigation", e.localizedMessage.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MoshiExtensions.init(moshi)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        navView = findViewById(R.id.nav_view)
        // This is the first read of navController, and it comes after setContentView, which the
        // lazy lookup needs.
        navView.setupWithNavController(navController)

        // Captured before fullScreen below changes any window flags, so that fullScreen(true) can
        // restore this value later.
        if (defaultVisibility == -1)
            defaultVisibility = window.decorView.visibility

        setupNotificationCounters()
        setupSendBirdForegroundNotifications()

        // The flag is set only inside the completion callback, so the prompt is offered again on a
        // later onCreate if that callback never ran.
        if (notificationsViewModel.wasNotificationPermissionPrompted.not()) {
            OneSignal.promptForPushNotifications(false) {
                notificationsViewModel.wasNotificationPermissionPrompted = true
            }
        }

        setupStatusBar()
        freshChatService.initFreshchat()
        // fullScreen(true) brings back the normal window layout and status bar colour, then the
        // bar takes the navBarVisibility value.
        fullScreen(true)
        setNavBarVisible(this.navBarVisibility)
        inAppUpdateService.checkForUpdates()

        navController.addOnDestinationChangedListener(navigationChangedListener)
        // With CREATED the block starts now and is cancelled when the activity is destroyed, so
        // collectNeededTos runs for the whole life of the activity.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectNeededTos()
            }
        }
        // Needs its own coroutine because repeatOnLifecycle suspends until the activity is
        // destroyed; in the coroutine above, checkPendingReview would never start.
        lifecycleScope.launch {
            this@HomeActivity.repeatOnLifecycle(Lifecycle.State.CREATED) {
                checkPendingReview()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        navController.removeOnDestinationChangedListener(navigationChangedListener)
    }

    /**
     * Selecting the showcase item makes setupWithNavController navigate to that destination, as a
     * tap on the tab would.
     */
    fun navigateToHome() {
        findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId =
            R.id.showcaseFragment
    }


    override fun onStart() {
        super.onStart()

        // Runs at every onStart and publishes the number of pending co-host requests; a result
        // with no successValue returns early and leaves the counter unchanged.
        lifecycleScope.launchWhenCreated {
            val pendingCoHost = userRepository.getOrganized(
                    1,
                    EventType.pendingCoHost).successValue ?: return@launchWhenCreated

            counterHolder.pendingCohostRequests.emit(pendingCoHost.count())
        }

        // When the repository reports a pending state change, it is passed as the "stateChange"
        // argument to a StateUpdateDialogFragment, which is then shown.
        lifecycleScope.launchWhenCreated {
            userRepository.getStateUpdate()?.let { stateChange ->
                val stateUpdateDialog = StateUpdateDialogFragment().apply {
                    arguments = bundleOf("stateChange" to stateChange)
                }
                stateUpdateDialog.show(supportFragmentManager, "StateUpdateDialogFragment")
            }
        }

        userCollectorJob?.cancel()
        userCollectorJob = lifecycleScope.launchWhenStarted {

            // Logs the first non-null user exactly once. Because take(1) ends the flow, this
            // collect returns and the following collect then receives every user value, nulls
            // included, for as long as the activity is started.
            userRepository.user.filterNotNull().take(1).collectLatest {
                logUserOnStart(it)
            }
            userRepository.user.collect(UserCollector(this@HomeActivity))
        }

        // The launch intent is handled here only once: a dynamic-link lookup and intentReceived
        // both run, then setIntent(null) leaves intent null so that a later onStart skips this
        // block.
        intent?.let { intent ->
            Log.d("HomeActivity", "OnCreate")
            // Firebase resolves the dynamic link asynchronously and hands any non-null result to
            // DynamicLinkHandler, independently of the synchronous intentReceived call below.
            val pendingDynamicLinkData = Firebase.dynamicLinks.getDynamicLink(intent)
            pendingDynamicLinkData.addOnSuccessListener { pendingDynamicLinkData ->
                pendingDynamicLinkData?.let {
                    DynamicLinkHandler(it)
                }
            }

            intentReceived(intent)
            setIntent(null)
        }
    }

    override fun onResume() {
        super.onResume()
        inAppUpdateService.inAppUpdateStatus()
    }

    /**
     * The stored intent is cleared first so that the next onStart does not replay the old launch
     * intent; the new intent is then routed directly.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.d("HomeActivity", "NewIntent")
        setIntent(null)
        intentReceived(intent)
    }

    override fun onPause() {
        super.onPause()
        sendBirdService.onPause()
    }

    /**
     * Dispatches on the intent action. A VIEW link is first rewritten by asSiteLink so that
     * app-scheme links follow the same path rules, and it is routed with campaign logging on. Any
     * other action is only logged.
     */
    private fun intentReceived(intent: Intent) {
        when (intent.action) {
            "notification_received_action" -> notificationReceived(intent)
            "notification_opened_action" -> notificationOpened(intent)
            Intent.ACTION_VIEW -> {
                Log.d("HomeActivity", "Universal link")
                intent.data?.let { router(it.asSiteLink(), true) }
            }
            else -> Log.w("HomeActivity", "${intent.action} received")
        }
    }

    /**
     * Waits until the activity is at least STARTED, then shows an in-app alert with the subtitle;
     * the alert's action replays the same intent through NotificationOpenedAction. The subtitle
     * extra is required, and a missing one throws at the !!.
     */
    private fun notificationReceived(intent: Intent) {
        Log.d("HomeActivity", "NotificationReceied")

        lifecycleScope.launchWhenStarted {
            val notificationSubtitle = intent.getStringExtra("notification_subtitle_extra")!!
            notificationAlert(notificationSubtitle, NotificationOpenedAction(this@HomeActivity, intent))
        }
    }

    /**
     * Only a notification with a target extra routes anywhere. The title falls back to an empty
     * string while the image and subtitle stay nullable, and the target's own query parameters
     * travel along in TipTargetData.
     */
    internal fun notificationOpened(intent: Intent) {
        Log.d("HomeActivity", "NotificationOpened")
        val notificationTargetExtra = intent.getStringExtra("notification_target_extra")

        if (notificationTargetExtra != null) {
            val notificationTitleExtra = intent.getStringExtra("notification_title_extra")
            val notificationImageExtra = intent.getStringExtra("notification_image_extra")
            val notificationSubtitleExtra = intent.getStringExtra("notification_subtitle_extra")

            val queryParams = Uri.parse(notificationTargetExtra)?.let { it.queryParams }

            // Passes the raw target string, so the String router below decides between tip, web,
            // notification and app-path handling.
            router(notificationTargetExtra,
                true, TipTargetData(
            notificationTitleExtra ?: "",
            notificationImageExtra,
            notificationSubtitleExtra,
            queryParams))
        }
    }

    /**
     * Routes an app Uri by its path. Prefix checks run in order, so a specific prefix must stay
     * above a general one: /users/me/... comes before /users/, and /chat/crew/ and
     * /chat/eventMainChat_ come before /chat/. Most branches only choose directions, which are
     * navigated once at the end; the other branches navigate, open a sheet or a tab themselves.
     * Any other non-null path opens through showChromeTab, and a null path does nothing.
     */
    fun router(uri: Uri,
               shouldLogCampaignData: Boolean = false) {

        if (shouldLogCampaignData) {
            // trackCampaign runs in its own coroutine once the callback delivers campaign data;
            // routing below does not wait for it.
            AnalyticsService.logCampaign(uri) { campaignData ->
                lifecycleScope.launch {
                    trackCampaign(this@HomeActivity, campaignData, uri)
                }
            }
        }

        // An invitation link opens the gifted-ticket sheet and returns early. onCompleted(true)
        // shows the accepted sheet, onChangeAccount resets the user and keeps this uri in
        // pendingUri, and onGoToDetail opens the event detail. Any exception while extracting the
        // ids or showing the sheet produces a generic error toast.
        if (uri.path.isInvitationUrl()) {
            try {
                uri.extractIdsFromInvitationUri().let { (eventId, userId) ->
                    AcceptGiftedTicketBottomsheet(
                            eventId,
                            userId,
                            onCompleted = {
                                if (it) {
                                    // The user's name is read when the sheet reports completion;
                                    // orEmpty gives "" when no user is loaded.
                                    userRepository.user_?.name.orEmpty()
                                        .let {
                                            TicketAcceptedBottomsheet(it).apply {
                                                show(supportFragmentManager)
                                            }
                                        }
                                }
                            },
                            onChangeAccount = {
                                userRepository.resetUser()

                                pendingUri = uri
                            },
                            onGoToDetail = {
                                navigate(
                                    HomeNavGraphDirections.toEventDetailFragment(
                                        eventId,
                                        invitationUri = Uri.parse(uri.toString())
                                    )
                                )
                            }
                    ).apply {
                        show(supportFragmentManager)
                    }
                }
            } catch (e: Exception) {
                Toast.makeText(this, R.string.generic_error_message, Toast.LENGTH_LONG).show()
            } finally {
                // Runs right after the sheet is shown; callbacks that the sheet invokes after this
                // point, such as onChangeAccount storing pendingUri, are not undone here.
                pendingUri = null
            }
            return
        }


        // Set by most branches below and navigated once after the chain; branches that navigate by
        // themselves leave it null.
        var directions: NavDirections? = null
        if (uri.path?.startsWith("/users/me/privacy") == true) {
            directions = HomeNavGraphDirections.toDeleteAccount()
        } else if (uri.path?.startsWith("/auth/password/reset") == true) {
            // The reset uri is handed to AuthenticationActivity through its own pendingUri before
            // that activity is opened.
            AuthenticationActivity.pendingUri = uri
            directions = HomeNavGraphDirections.globalAuthActivity()
        } else if (uri.path?.startsWith("/open") == true) {
            directions = HomeNavGraphDirections.globalAuthActivity()
        } else if (uri.path?.startsWith("/users/me/credits") == true) {
            directions = HomeNavGraphDirections.globalCreditsFragment()
        } else if (uri.path?.startsWith("/users/me/relationships") == true) {
            directions = HomeNavGraphDirections.toNetworkFragment()
        } else if (uri.path?.startsWith("/users/me/pending-reviews") == true) {
            directions = HomeNavGraphDirections.toPendingReviewsFragment()
        } else if (uri.path?.startsWith("/referral/share") == true) {
            directions = HomeNavGraphDirections.globalInviteFragment()
        } else if (uri.path?.startsWith("/referred") == true) {
            directions = HomeNavGraphDirections.globalYourInvitationsFragment()
        }else if (uri.path?.startsWith("/users/me/people-met") == true) {
            directions = HomeNavGraphDirections.toPeopleMetFragment()
        } else if (uri.path?.startsWith("/users/") == true) {
            // A profile opens only when the last segment is exactly 24 characters long: the
            // current user's id leads to my profile, any other id to that user's profile. For
            // example, '/users/me/settings' ends in 'settings' (8 characters), so directions stay
            // null and nothing happens.
            directions = uri.lastPathSegment?.let { lastPathSegment ->
                if (lastPathSegment.length == 24) {
                    if (lastPathSegment == userRepository.user_?.id) {
                        HomeNavGraphDirections.toMyProfile()
                    } else {
                        HomeNavGraphDirections.toComehomerProfile(lastPathSegment)
                    }
                } else null
            }
        } else if (uri.path?.startsWith("/crews/") == true) {
            //  /crews/<crewId>
            uri.path?.split("/")?.getOrNull(2)?.let { crewId ->

                try {
                    // split('/') of '/crews/<id>' yields ['', 'crews', '<id>'], hence index 2.
                    // UUID.fromString throws on anything that is not a UUID, which lands in the
                    // catch, so the crew screen opens only for UUID ids.
                    UUID.fromString(crewId) // check if we have an uuid here

                    navController.navigate(R.id.crewHomeFragment,
                        bundleOf("crewId" to crewId), defaultNavOptions)
                } catch (e: Exception) {
                    Log.i("UUID ERROR", e.localizedMessage)
                }
            }

        } else if (uri.path?.startsWith("/chat/crew/") == true) {
            //  /chat/crew/<crewId>
            val crewId = uri.path?.split("/")?.getOrNull(3)
            // For '/chat/crew/7', split('/') gives ['', 'chat', 'crew', '7'], so index 3 is the
            // crew id; without it, directions stay null.
            if (crewId != null) {
                directions = HomeNavGraphDirections.toCrewChat(crewId)
            }
        } else if (uri.path?.startsWith("/chat/eventMainChat_") == true) {
            //  /chat/eventMainChat_<eventId>
            val eventId = uri.path!!.split("/")
                .last().split("_")
                .last() // get everything after the "_"

            // For '/chat/eventMainChat_42', the last segment is 'eventMainChat_42' and the text
            // after its last '_' is '42', which is passed as event_id and navigated immediately.
            navController.navigate(
                R.id.eventChatMainFragment,
                bundleOf("event_id" to eventId),
                defaultNavOptions
            )
        } else if (uri.path?.startsWith("/chat/") == true) {
            // substring(6) drops the six characters of '/chat/', e.g. '/chat/abc' gives 'abc'.
            val chatChannelId = uri.path!!.substring(6) // skip /chat/
            directions = HomeNavGraphDirections.toChatChannelFragment(chatChannelId)
        } else if (uri.path?.startsWith("/tips/") == true) {
            // Fetches the tip with the uri's query parameters and re-enters the String router with
            // the tip's target and target data; nothing happens if the fetch fails or the tip has
            // no target.
            uri.path?.split("/")?.getOrNull(2)?.let { identifier ->
                lifecycleScope.launch {
                    val queryParams = uri.queryParams?.toMap()
                    userRepository.getTip(identifier, queryParams)?.successValue?.let { tipDescriptor ->
                        tipDescriptor.target?.let { target ->
                            router(target, tipsData = tipDescriptor.targetData)
                        }
                    }
                }
            }
        } else if (uri.path == "/chatList") {
            // Exact path match, unlike the prefix checks around it.
            directions = HomeNavGraphDirections.toChatGlobal()
        } else if (uri.path == "/events") {
            // For /events exactly, this navigates immediately with defaultNavOptions and then
            // nulls directions, so the final navigate(it) does not run a second time.
            directions = HomeNavGraphDirections.toHomeGlobal(uri)

            navController.navigate(directions, defaultNavOptions)

            directions = null

        } else if (uri.path?.startsWith("/events/") == true ||
                uri.path?.startsWith("/travels/") == true) {
            // Covers /events/... and /travels/...: the path suffix picks checkout, manage,
            // duplicate or plain detail. The anonymous KoinComponent only gives access to the Koin
            // property frontendUrl.
            val koin = object : KoinComponent {}

            if (uri.path?.endsWith("/checkout") == true) {
                // Strips the /events/ or /travels/ prefix and keeps the text up to the next '/',
                // e.g. '/events/42/checkout' becomes '42/checkout' and then '42'.
                val eventId = uri.path!!.replace("/events/", "")
                        .replace("/travels/", "" ).let {
                    it.substring(0, it.indexOf("/"))
                }
                directions = HomeNavGraphDirections.globalPreCheckoutFragment(eventId, false)
            } else if (uri.path?.endsWith("/manage") == true) {
                // Same id extraction as for checkout; the id then goes into the edit page URL.
                val eventId = uri.path!!.replace("/events/", "")
                        .replace("/travels/", "" ).let {
                    it.substring(0, it.indexOf("/"))
                }
                // The web view URL is built from frontendUrl and carries the stored access token,
                // the device language and the platform as query parameters.
                val frontendUrl = koin.getKoin().getProperty<String>("frontendUrl")
                val accessToken = pref.accessToken
                val language = Locale.getDefault().language

                navController.navigate(
                    R.id.webViewFragment,
                    bundleOf(
                        "webViewTitleKey" to getString(R.string.event_window_buttons_manage),
                        "webViewUriKey" to "$frontendUrl/app/events/$eventId/edit?section=info&agent=app&auth=$accessToken&language=$language&platform=android"
                    ),
                    defaultNavOptions
                )
            } else if (uri.path?.endsWith("/duplicate") == true) {
                val eventId = uri.path!!.replace("/events/", "")
                        .replace("/travels/", "" ).let {
                    it.substring(0, it.indexOf("/"))
                }
                // Same URL ingredients as manage, but it targets the organize page and passes the
                // event id as copyFrom.
                val frontendUrl = koin.getKoin().getProperty<String>("frontendUrl")
                val accessToken = pref.accessToken
                val language = Locale.getDefault().language

                navController.navigate(
                    R.id.webViewFragment,
                    bundleOf(
                        "webViewTitleKey" to getString(R.string.event_window_buttons_duplicate),
                        "webViewUriKey" to "$frontendUrl/app/hosts/events/organize?section=info&agent=app&auth=$accessToken&language=$language&platform=android&copyFrom=$eventId"
                    ),
                    defaultNavOptions
                )
            } else {
                // A user without a chat_id fetches one in the background and calls sendbirdConnect
                // if the response has one; the detail navigation below does not wait for this.
                val loggedUser = userRepository.user_
                if (loggedUser?.chat_id == null) {
                    lifecycleScope.launch {
                        val result = userRepository.getChatId()
                        if (result is DataSuccess && result.data!!.chat_id != null) {
                            sendbirdConnect({ })
                        }
                    }
                }
                // otherwise go to the event detail
                val eventId = uri.path!!.replace("/events/", "")
                        .replace("/travels/", "")
                // After the prefix is removed, the whole rest is taken as the id, e.g.
                // '/events/42' gives '42'.
                toEventDetailGenderAgeCheck(eventId)
            }
        } else if (uri.path != null) {
            // Any path that matched nothing above opens through showChromeTab unchanged.
            uri.let { showChromeTab(it) }
        }

        directions?.let {
            navigate(it)
        }

        // Cleared once routing finishes, whichever non-invitation branch ran.
        pendingUri = null
    }
    /**
     * Routes a target string from a notification or a tip. /v3/items paths open a sub-home listing
     * only when tip data is given. /tips/ targets fetch the tip and recurse. Targets starting with
     * "http" open through showChromeTab. 'notification/<id>' opens the notification details. Any
     * other '/' path is wrapped as a Uri and sent to the Uri router; targets matching none of
     * these are ignored.
     */
    fun router(target: String,
               shouldLogCampaignData: Boolean = false,
               tipsData: TipTargetData? = null) {

        val uri = Uri.parse(target)
        val route = uri.path ?: ""
        if (route.startsWith("/v3/items")) {

            if (tipsData != null) {
                val newDirections = HomeNavGraphDirections.toSubHome(
                    tipsData.title,
                    tipsData.image,
                    tipsData.message,
                    tipsData.queryFilters
                )

                navigate(newDirections)
            }
        } else if (target.startsWith("/tips/")) {
            // '/tips/abc'.split('/') gives ['', 'tips', 'abc'], so index 2 is the identifier.
            route.split("/").getOrNull(2)?.let { identifier ->

                lifecycleScope.launch {
                    // Query filters from tipsData take precedence over the query parameters in the
                    // target itself.
                    val params = tipsData?.queryFilters?.filters
                        ?: uri.queryParams
                    val tipDescriptor = userRepository.getTip(
                            identifier,
                            params
                        )?.successValue
                    tipDescriptor?.let {
                        it.target?.let { tipTarget ->
                            router(tipTarget, tipsData = it.targetData)
                        }
                    }
                }
            }

        } else if (target.startsWith("http")) {

            Uri.parse(target).let {
                showChromeTab(it)
            }

        } else if (target.startsWith("notification")) {
            // 'notification/17'.split('/') gives ['notification', '17'], so index 1 is the id; a
            // bare 'notification' has no index 1 and falls back to showChromeTab.
            val notificationId = target.split("/").getOrNull(1)
            if (notificationId != null) {
                navController.navigate(R.id.notificationDetails,
                    bundleOf("notification_details_id" to notificationId), defaultNavOptions)
            } else {
                Uri.parse(target).let {
                    showChromeTab(it)
                }
            }
        } else if (target.startsWith("/")) {


            // most probably an app url without the scheme
            Uri.parse("internal://notification$target").let {
                router(it, shouldLogCampaignData)
            }
        }

    }

    /**
     * Opens the event detail only for a loaded user that has age and gender; other users go to
     * gender selection carrying the event id. Nothing happens while the user value is null.
     */
    fun toEventDetailGenderAgeCheck(eventId: String) {
        userRepository.user.value?.let {

            navigate(
                if (it.hasAgeAndGender()) {
                    HomeNavGraphDirections.toEventDetailFragment(eventId)
                } else{
                    HomeNavGraphDirections.toChooseGender(eventId)
                }
            )
        }
    }

    companion object {
        /**
         * A companion var, so it outlives any single activity instance. It is set by the
         * invitation change-account callback and cleared by the Uri router.
         */
        var pendingUri: Uri? = null
    }

    fun setNavBarVisible(show: Boolean) {
        if (::binding.isInitialized) {
            binding.navView.isVisible = show
        }
    }

    /**
     * isOff = true restores the normal layout: on API 30 and above the window fits the system
     * windows again, and below that the captured defaultVisibility comes back. The status bar then
     * gets the onboarding background colour and setupStatusBar runs. isOff = false draws edge to
     * edge behind a transparent status bar, and on older versions also requests dark status-bar
     * icons.
     */
    fun fullScreen(isOff: Boolean) {
        val window: Window = window

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(isOff)
        } else {
            window.decorView.systemUiVisibility = if (isOff) defaultVisibility
                else View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        window.statusBarColor = if (isOff) {
            getColorCompat(R.color.onboarding_background)
        } else {
            Color.TRANSPARENT
        }

        if (isOff) {
            setupStatusBar()
        }
    }

    fun fullScreenOff() {
        fullScreen(true)
    }

    /**
     * Runs on the main dispatcher inside lifecycleScope, so it is dropped once the activity is
     * destroyed. The emojii value is drawn to a bitmap and shown in a top snackbar over the
     * content view, and a tap calls onClick.
     */
    fun showAlert(emojii: Int,
                  message: String,
                  onClick: () -> Unit = {}) {
        lifecycleScope.launch(Dispatchers.Main) {
            val view = findViewById<View>(android.R.id.content)
            val bitmap = emojii.emoji(this@HomeActivity)
            TSnackbar.make(view, message, bitmap, TSnackbar.LENGTH_LONG) { onClick() }.show()
        }
    }

    fun checkAlert(message: String) {
        showAlert(0x2705, message) // 0x2705 ✅
    }

    /**
     * The image goes to the currently shown fragment only if it implements ImageReceiverFragment;
     * otherwise it is dropped.
     */
    override fun onImageReady(parcelFileDescriptor:
                              ParcelFileDescriptorRepresentation)
    {
        supportFragmentManager.getCurrentNavigationFragment()?.let { currentFragment ->
            (currentFragment as? ImageReceiverFragment)?.onImageReceived(parcelFileDescriptor)
        }
    }

    /**
     * Only Google Pay results are forwarded to the visible navigation fragment; results with other
     * request codes go no further than super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == GOOGLE_PAY_REQUEST_CODE) {
            val currentFragment =
                supportFragmentManager.getCurrentNavigationFragment()

            currentFragment?.let {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
