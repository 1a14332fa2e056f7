/*
 * Decides which screen the app opens on launch. onCreate calls route(), which starts two
 * coroutines in the lifecycle scope: a minimum-time delay and a job that returns the next screen's
 * Intent. That job checks for an app update and refreshes the user. It then hands incoming links
 * to the handlers below and stores the launch URI in a pending field of the auth or home activity.
 * The link handlers register callbacks that log campaign attribution to Firebase Analytics and
 * store a pending campaign on userRepository.
 */
package com.obvonor.ui.splash

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.obvonor.model.CampaignTrackBody
import com.obvonor.model.isComplete
import com.obvonor.network.Failure
import com.obvonor.repos.user.CampaignType
import com.obvonor.repos.user.PendingCampaignTrack
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.UpdateAppActivity
import com.obvonor.ui.auth.AuthenticationActivity
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.invitation.isInvitationUri
import com.obvonor.ui.isPartnerUri
import com.obvonor.ui.toAuthActivity
import com.obvonor.ui.toHomeActivity
import com.obvonor.ui.toOnboardingActivity
import com.obvonor.ui.toSuggestedActivity
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

/**
 * Minimum splash duration in milliseconds. For example, if routing takes 300 ms, the screen still
 * waits another 1200 ms.
 */
private const val MIN_TIME_MILLIS = 1500L
private const val TAG = "SplashActivity"

class SplashActivity : AppCompatActivity() {
    /**
     * Both link callbacks use this to log events, so it must be assigned before route() runs.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private val userRepository : UserRepository by inject()
    internal val viewModel: SplashViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView

        super.onCreate(savedInstanceState)
        // Must come before route(), because the link callbacks read firebaseAnalytics.
        firebaseAnalytics = Firebase.analytics

        route()

    }

    private fun route() {
        lifecycleScope.launch {
            // The splash stays visible for at least MIN_TIME_MILLIS, even if routing finishes sooner
            val minTime = async { delay(MIN_TIME_MILLIS) }

            // Resolves to the Intent passed to startActivity. Every branch below must end in an
            // Intent.
            val nextScreenIntent = async {
                viewModel.updateApp()

                viewModel.refreshUser().let {
                    // Only a 403 whose error code contains "outdated_app" goes to the update
                    // screen, and it skips all link handling. Any other failure continues into
                    // normal routing.
                    if (it is Failure && it.statusCode == 403 && it.error.code?.contains("outdated_app") == true) {
                        return@async Intent(this@SplashActivity, UpdateAppActivity::class.java)
                    }
                }

                // This and the next call only register callbacks and then return. Their writes to
                // pending fields can happen after the routing decision below.
                manageFirebaseDynamicLink()

                manageDeferredDeepLink()

                // Stores the launch intent's data URI in the pending slot of the screen that
                // should act on it.
                fun catchPartnerIntent() {
                    val uri = this@SplashActivity.intent.data
                    if (!uri.isPartnerUri()) {
                        // Password reset links go to authentication whatever the user's state.
                        if (uri?.path?.startsWith("/auth/password/reset") == true) {
                            AuthenticationActivity.pendingUri = uri
                        } else if (uri.isInvitationUri() && !viewModel.user.isComplete() ){
                            AuthenticationActivity.pendingUri = uri
                        } else  if(uri != null && HomeActivity.pendingUri == null){
                            HomeActivity.pendingUri = uri
                        }
                        return
                    }


                    if (!viewModel.user.isComplete())

                    AuthenticationActivity.pendingUri = uri

                }


               catchPartnerIntent()



                // An incomplete user is reset first. Then firstOpen picks onboarding over
                // authentication.
                if (!viewModel.user.isComplete()) {
                    viewModel.resetUser()
                    if (viewModel.firstOpen) this@SplashActivity.toOnboardingActivity()
                    else this@SplashActivity.toAuthActivity()
                } else {
                    // A null suggested_already_seen counts as not seen and leads to the suggested
                    // screen.
                    if (viewModel.user?.suggested_already_seen == true) this@SplashActivity.toHomeActivity()
                    else this@SplashActivity.toSuggestedActivity()
                }
            }

            // Waiting on both keeps the splash up for at least MIN_TIME_MILLIS. A slower routing
            // job simply sets the total time.
            awaitAll(minTime, nextScreenIntent)

            startActivity(nextScreenIntent.await())

        }
    }

    internal fun manageDeferredDeepLink(){
        // The Facebook SDK is initialized here, right before the deferred link fetch that uses it.
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
        // The callback gets null when there is no deferred link. In that case nothing is logged or
        // stored.
        AppLinkData.fetchDeferredAppLinkData(this
        ) { appLinkData ->
            if(appLinkData != null){
                val deepLink = appLinkData.targetUri
                if(deepLink != null){
                    FirebaseCrashlytics.getInstance()
                        .log("launched with deeplink: $deepLink")
                    val analyticsBundle = Bundle()
                    // A missing UTM parameter becomes an empty string. For example, ?utm_source=fb
                    // logs source "fb", medium "" and campaign "".
                    analyticsBundle.putString("source", deepLink.getQueryParameter("utm_source") ?: "")
                    analyticsBundle.putString("medium", deepLink.getQueryParameter("utm_medium") ?: "")
                    analyticsBundle.putString("campaign", deepLink.getQueryParameter("utm_campaign") ?: "")
                    firebaseAnalytics.logEvent("campaign_details", analyticsBundle)
                    firebaseAnalytics.logEvent("app_open", analyticsBundle)

                    // Replaces any earlier pending campaign. The full link string is both the
                    // body's last field and the track's URI.
                    userRepository.pendingCampaing = PendingCampaignTrack(
                        CampaignTrackBody(
                            (deepLink.getQueryParameter("utm_source") ?: ""),
                            (deepLink.getQueryParameter("utm_medium") ?: ""),
                            (deepLink.getQueryParameter("utm_campaign") ?: ""),
                            deepLink.toString()
                        ), deepLink.toString(), CampaignType.marketing
                    )
                }
            }
        }
    }

    internal fun manageFirebaseDynamicLink(){
        Firebase.dynamicLinks.getDynamicLink(intent)
            .addOnSuccessListener(this
            ) { pendingDynamicLinkData ->
                // Get deep link from result (may be null if no link is found)
                if(pendingDynamicLinkData != null){
                    // A missing link and a missing extras bundle are both allowed. Attribution is
                    // read only when the nested bundles exist and are of type Bundle.
                    val deepLink = pendingDynamicLinkData.link
                    FirebaseCrashlytics.getInstance()
                        .log("launched with dynamicLink: $deepLink")
                    Log.d(TAG, "Firebase Dynamic Link")
                    // Set without checking the current value. This can replace a URI stored by
                    // catchPartnerIntent, depending on when the listener fires.
                    HomeActivity.pendingUri = pendingDynamicLinkData.link

                    ((pendingDynamicLinkData.extensions?.get("scionData") as? Bundle)?.get("dynamic_link_app_open") as? Bundle)?.let { firebaseBundle ->
                        val source = (firebaseBundle.get("source") as? String) ?: ""
                        // A value that is missing or not a String becomes an empty string.
                        val medium = (firebaseBundle.get("medium") as? String) ?: ""
                        val campaign = (firebaseBundle.get("campaign") as? String) ?: ""

                        Log.d(TAG, "medium: ${firebaseBundle.get("medium")}")
                        Log.d(TAG, "source: ${firebaseBundle.get("source")}")
                        Log.d(TAG, "campaign: ${firebaseBundle.get("campaign")}")
                        Log.d(TAG, "dynamic link id: ${firebaseBundle.get("dynamic_link_link_id")}")

                        val analyticsBundle = Bundle()
                        analyticsBundle.putString("source", source)
                        analyticsBundle.putString("medium", medium)
                        analyticsBundle.putString("campaign", campaign)
                        firebaseAnalytics.logEvent("campaign_details", analyticsBundle)
                        firebaseAnalytics.logEvent("app_open", analyticsBundle)

                        // Unlike the deferred path, the body's last field is the dynamic link id,
                        // and the full link string goes only into the track.
                        userRepository.pendingCampaing = PendingCampaignTrack(
                            CampaignTrackBody(
                                (firebaseBundle.get("source") as? String) ?: "",
                                (firebaseBundle.get("medium") as? String) ?: "",
                                (firebaseBundle.get("campaign") as? String) ?: "",
                                (firebaseBundle.get("dynamic_link_link_id") as? String) ?: ""
                            ), pendingDynamicLinkData.link.toString(), CampaignType.marketing
                        )
                    }




                    // Logged for every non-null result, whether or not attribution extras were
                    // found.
                    Log.d(TAG, "getDynamicLink:onSuccess $pendingDynamicLinkData")
                }

            }
            .addOnFailureListener(this
            ) { e -> Log.w(TAG, "getDynamicLink:onFailure", e) }
    }
}
