/*
 * Builds the menu screen and binds each menu row, together with its arrow icon, to one action. The
 * actions are in-app web view navigation, a Custom Tab that falls back to the web view, prefilled
 * mailto intents, a community link fetched from the repository, and a user reset. The view binding
 * is created in onCreateView and then read in onActivityCreated, so the two must run in that
 * order. Several click handlers dereference userRepository.user.value with !!, so a user has to be
 * loaded both when the screen is set up and whenever a row is tapped.
 */
package com.obvonor.ui.home.menu

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.databinding.MenuFragmentBinding
import com.obvonor.model.User
import com.obvonor.repos.accessToken
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.setNavBarVisible
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class MenuFragment : ObvonorFragment() {

    /**
     * The lateinit binding is assigned here, and onActivityCreated reads it afterwards; reading it
     * before this runs would throw UninitializedPropertyAccessException.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MenuFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * All listeners are attached after the view exists, and each row and its arrow get the same
     * behaviour, either from a shared instance or from two identical ones.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setNavBarVisible(true)
        val binder = binding

        // The test listener is built but not attached to any view
        val testDeepLink = "/events/5fc4c489422215042b317a5e"
        testListener(testDeepLink)
        binder.community.setOnClickListener(communityListener)
        binder.arrowCommunity.setOnClickListener(communityListener)

        // The !! throws if no user is loaded yet. Hosts get the organize-event flow. Everyone else
        // gets a become-host page whose query carries the access token, the language code (for
        // example "it" gives language=it) and platform=android.
        if (userRepository.user.value!!.isHost) {
            binder.becomeHost.text = getString(R.string.profile_window_labels_cards_organize_title)
            binder.becomeHost.setOnClickListener(organizeEventClickListener)
            binder.arrowBecomeHost.setOnClickListener(organizeEventClickListener)
        } else {
            // This URL is interpolated once, at setup, so it keeps the token and locale that were
            // current when the screen was built.
            val becomeHostUri =
                "${getKoin().getProperty<String>("frontendUrl")}/app/hosts/become-host?agent=app&auth=${pref.accessToken}&language=${Locale.getDefault().language}&platform=android"
            val title = requireContext().getString(R.string.menu_window_labels_host)
            binder.becomeHost.text = getString(R.string.menu_window_labels_host)
            binder.becomeHost.setOnClickListener(toWebViewListener(title, becomeHostUri))
            binder.arrowBecomeHost.setOnClickListener(toWebViewListener(title, becomeHostUri))
        }

        val shopUrl = "https://shop.gatherly.example"
        binder.shop.setOnClickListener(toBrowserTabListener("Shop", shopUrl))
        binder.arrowShop.setOnClickListener(toBrowserTabListener("Shop", shopUrl))

        val howItWorksUri = "https://gatherly.example/pages/how-it-works?crossing=true&language=${Locale.getDefault().language}"
        val title = getString(R.string.menu_window_labels_how_it_works)
        binder.howWorks.setOnClickListener(toWebViewListener(title, howItWorksUri))
        binder.arrowHowWorks.setOnClickListener(toWebViewListener(title, howItWorksUri))

        // The user is read when the row is tapped, not at setup, so the email uses whatever user
        // is current at that moment.
        binder.infoLink.setOnClickListener { askInfoEmail(userRepository.user.value!!) }
        binder.arrowInfo.setOnClickListener { askInfoEmail(userRepository.user.value!!) }

        binder.technical.setOnClickListener { askSupportEmail(userRepository.user.value!!) }
        binder.arrowTechnical.setOnClickListener { askSupportEmail(userRepository.user.value!!) }

        binder.infoLink.setOnClickListener { askInfoEmail(userRepository.user.value!!) }
        binder.arrowInfo.setOnClickListener { askInfoEmail(userRepository.user.value!!) }

        binder.feedback.setOnClickListener { sendFeedbackEmail(userRepository.user.value!!) }
        binder.arrowFeedback.setOnClickListener { sendFeedbackEmail(userRepository.user.value!!) }

        // The terms and privacy links are computed once per setup and then captured by their
        // listeners.
        val tosUri = tOsUrl()
        val tosTitle = requireContext().getString(R.string.menu_window_labels_tos)
        binder.terms.setOnClickListener(toBrowserTabListener(tosTitle, tosUri))
        binder.arrowTerms.setOnClickListener(toBrowserTabListener(tosTitle, tosUri))

        val privacyUrl = privacyUrl()
        val privacyTitle = requireContext().getString(R.string.menu_window_labels_privacy)
        binder.privacy.setOnClickListener(toBrowserTabListener(privacyTitle, privacyUrl))
        binder.arrowPrivacy.setOnClickListener(toBrowserTabListener(privacyTitle, privacyUrl))

        // Quitting only calls resetUser; this fragment performs no navigation of its own
        // afterwards.
        binder.quit.setOnClickListener {
            userRepository.resetUser()
        }
        binder.arrowQuit.setOnClickListener {
            userRepository.resetUser()
        }
    }

    /**
     * Deferring the navigation into a lambda makes the destination fire on each click, not when
     * the listener is created.
     */
    private fun toWebViewListener(title: String, uri: String): View.OnClickListener {
        val fn: () -> Unit = { navigate(HomeNavGraphDirections.actionGlobalWebViewFragment(title, uri)) }
        return View.OnClickListener { fn() }
    }

    /**
     * Tries to open the URI in a Custom Tab. If no activity can handle it,
     * ActivityNotFoundException is caught and the same title and URI open in the in-app web view
     * instead, so the title is used only on that fallback path.
     */
    private fun toBrowserTabListener(title: String, uri: String): View.OnClickListener {
        val fn: () -> Unit = {
            try {
                // The lazily created builder is shared and reconfigured with the same three
                // settings on every click, so applying them again leaves it unchanged.
                customTabsIntentBuilder.apply {
                    setShowTitle(true)
                    setShareState(CustomTabsIntent.SHARE_STATE_ON)
                    setUrlBarHidingEnabled(true)
                }.build().launchUrl(requireContext(), uri.toUri())
            } catch (ex: ActivityNotFoundException) {
                navigate(HomeNavGraphDirections.actionGlobalWebViewFragment(title, uri))
            }
        }
        return View.OnClickListener { fn() }
    }

    /**
     * The intent imitates an opened notification by passing the target path as an extra with a
     * custom action. NEW_TASK combined with REORDER_TO_FRONT brings an existing HomeActivity to
     * the front rather than stacking a new one.
     */
    private fun testListener(target: String): View.OnClickListener {
        return View.OnClickListener {
            val intent = Intent(requireContext(), HomeActivity::class.java).apply {
                action = "notification_opened_action"
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                putExtra("notification_target_extra", target)
            }
            startActivity(intent)
        }
    }

    /**
     * The body is the "what you need" prompt, then three newlines, then the about-me template
     * filled with the user's email, the Android release, the device name and a fixed version
     * string. ACTION_SENDTO with a bare mailto: data URI limits the handlers to email apps.
     */
    private fun askInfoEmail(user: User) {
        val recipients = arrayOf("info@gatherly.example")
        val subject = getString(R.string.email_dialog_subjects_need_info)
        // For example, BRAND "google" and MODEL "Pixel 7" give "google Pixel 7".
        val phone = Build.BRAND + " " + Build.MODEL
        val emailContent = getString(R.string.email_dialog_content_what_you_need) +
                "\n\n\n" +
                getString(
                    R.string.email_dialog_content_about_me,
                    user.email,
                    Build.VERSION.RELEASE,
                    phone,
                    "3.2.4.312"
                )
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, recipients)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, emailContent)
        }
        startActivity(Intent.createChooser(intent, "Invia Mail"))
    }

    /**
     * This matches askInfoEmail except for the recipient address and the subject resource.
     */
    private fun askSupportEmail(user: User) {
        val recipients = arrayOf("support@gatherly.example")
        val subject = getString(R.string.email_dialog_subjects_need_help)
        val phone = Build.BRAND + " " + Build.MODEL
        val emailContent = getString(R.string.email_dialog_content_what_you_need) +
                "\n\n\n" +
                getString(
                    R.string.email_dialog_content_about_me,
                    user.email,
                    Build.VERSION.RELEASE,
                    phone,
                    "3.2.4.312"
                )
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, recipients)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, emailContent)
        }
        startActivity(Intent.createChooser(intent, "Invia Mail"))
    }

    /**
     * Unlike the other two emails, the body has no prompt text, so it begins with three newlines
     * followed by the about-me block.
     */
    private fun sendFeedbackEmail(user: User) {
        val recipients = arrayOf("feedback@gatherly.example")
        val subject = getString(R.string.email_dialog_subjects_feedback)
        val phone = Build.BRAND + " " + Build.MODEL
        val emailContent =
                "\n\n\n" +
                getString(
                    R.string.email_dialog_content_about_me,
                    user.email,
                    Build.VERSION.RELEASE,
                    phone,
                    "3.2.4.312"
                )
        startActivity(Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, recipients)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, emailContent)
        }.let {
            Intent.createChooser(it, "Invia Mail")
        })
    }

    /**
     * Being lazy, a single listener instance is shared by the row and its arrow. The URL is built
     * inside the click, so it reads the token and locale current at tap time.
     */
    private val organizeEventClickListener by lazy {
        View.OnClickListener {
            val url =
                    getKoin().getProperty<String>("frontendUrl") +
                    "/app/hosts/events/organize?agent=app&auth=" +
                    pref.accessToken +
                    "&language=" +
                    Locale.getDefault().language +
                    "&platform=android"
            val title = getString(R.string.profile_window_labels_cards_organize_title)
            navigate(HomeNavGraphDirections.actionGlobalWebViewFragment(title, url))
        }
    }

    /**
     * The lookup runs in lifecycleScope, so it is cancelled if the fragment's lifecycle is
     * destroyed first. When getFbGroup returns null, the tap does nothing.
     */
    private val communityListener by lazy {
        View.OnClickListener {
            lifecycleScope.launch {
                val uri = userRepository.getFbGroup()
                if (uri != null) {
                    Intent().apply {
                        action = Intent.ACTION_VIEW
                        data = Uri.parse(uri)
                    }.run {
                        startActivity(this)
                    }
                }
            }
        }
    }

    /**
     * Koin resolves both dependencies lazily, on first access.
     */
    private val userRepository: UserRepository by inject()
    private val pref: SharedPreferences by inject()
    private lateinit var binding: MenuFragmentBinding
    /**
     * Created on first use and then shared by every Custom Tab listener.
     */
    private val customTabsIntentBuilder by lazy { CustomTabsIntent.Builder() }
}

/**
 * Chooses the form by ISO language code: "it" and "es" have their own links, and any other code,
 * such as "fr", gets the default one.
 */
fun becomeHostUrl() : String {
    return when (Locale.getDefault().language) {
        "it" -> "https://forms.example/to/become-host-it"

        "es" -> "https://forms.example/to/become-host-es"

        else -> "https://forms.example/to/become-host"
    }
}

/**
 * The choice depends on the language code, but every branch returns the same link, so the result
 * does not vary with the locale.
 */
fun tOsUrl() : String {
    return when (Locale.getDefault().language) {
        "it" -> "https://blog.example/host-terms/"

        "es" -> "https://blog.example/host-terms/"

        else -> "https://blog.example/host-terms/"
    }
}

/**
 * Returns one fixed link whatever the locale.
 */
fun privacyUrl() : String {
    return "https://blog.example/privacy-policy/"
}
