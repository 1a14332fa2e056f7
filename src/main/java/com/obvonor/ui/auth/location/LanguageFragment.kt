/*
 * Lets the user choose a location and one or more languages, then sends both through
 * setLocationAndLanguages on the shared AuthenticationViewModel. Tapping the location field opens
 * a separate location screen. Locations arrive through the shared LocationViewModel's userLocation
 * LiveData, and the language toggles are a flexbox list backed by viewModel.selectedLanguages. The
 * send button is enabled only when a location is set and at least one language is selected. Both
 * the toggle callback and the location observer recompute that state. While sending, the binding
 * shows loading, and the returned user is handed to AuthenticationActivity.userRouter.
 */
package com.obvonor.ui.auth.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvonor.databinding.FragmentLanguageBinding
import com.obvonor.network.ObvonorObserver
import com.obvonor.repos.geolocation.GoogleResponseItem
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.auth.AuthenticationActivity
import com.obvonor.ui.auth.AuthenticationViewModel
import com.obvonor.ui.auth.Language
import com.obvonor.ui.auth.getLanguages
import com.obvonor.ui.auth.showAuthActionBar
import com.obvonor.ui.hideKeyboard
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.transition.MaterialFadeThrough
import com.google.android.material.transition.MaterialSharedAxis
import androidx.navigation.fragment.FragmentNavigatorExtras
import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * Log tag; equals the name LanguageFragment passes to ObvonorObserver.
 */
private const val TAG = "LanguageFragment"

/**
 * Fragment where the user picks a location and languages
 */
class LanguageFragment : ObvonorFragment() {

    /**
     * Scoped to the activity, so selectedLanguages survives the trip to the location screen and
     * back.
     */
    internal val viewModel: AuthenticationViewModel by sharedViewModel()

    /**
     * Also activity-scoped, so a location set from another fragment of the same activity is
     * observed here.
     */
    private val locationViewModel: LocationViewModel by sharedViewModel()

    /**
     * Loaded on first access, when the adapter is built in onViewCreated; the fragment is attached
     * by then, so requireContext succeeds.
     */
    private val allLanguages: List<Language> by lazy {
        requireContext().getLanguages()
    }

    internal lateinit var dataBinding: FragmentLanguageBinding

    /**
     * Latest location from locationViewModel; it stays null until the first emission, which keeps
     * the send button disabled.
     */
    internal var userLocation: GoogleResponseItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Slides in along the X axis when moving forward and slides back out in reverse when
        // popped.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        dataBinding = FragmentLanguageBinding
                .inflate(inflater, container, false)
                .apply {
                    // Lets data-bound expressions such as loading follow the view lifecycle.
                    lifecycleOwner = viewLifecycleOwner
                }

        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideKeyboard()

        // Shows the authentication action bar with step 4 as the current step.
        showAuthActionBar(currentStep = 4)

        /**
         * Location and language selection
         */
        dataBinding.apply {

            location.setOnClickListener {

                // Replaces the slide with a fade only when leaving for the location screen, so
                // both the exit and the return fade through.
                exitTransition = MaterialFadeThrough()
                reenterTransition = MaterialFadeThrough()
                // Shares whereLabel with the location screen under the transition name
                // location_label.
                navigate(LanguageFragmentDirections
                        .languageFragmentToLocationFragment(),
                        extras = FragmentNavigatorExtras(
                                whereLabel to "location_label"
                        ))

            }

            // Lays the toggles out in rows and wraps them onto new lines as the width runs out.
            toogles.layoutManager = FlexboxLayoutManager(requireContext()).apply {
                flexDirection = FlexDirection.ROW
            }

            // The callback gets whether any language is on. The button also needs a location, so
            // switching a language on before any location arrives leaves it disabled.
            toogles
                    .adapter = LanguageListAdapter(
                    all = allLanguages,
                    selected = viewModel.selectedLanguages
            ) { anyToggeled ->

                sendLocAndLang.isEnabled = userLocation != null && anyToggeled
            }

            // Runs on each emission, including the latest value redelivered when this view is
            // recreated. It stores the location, shows its description and rechecks the button
            // against the stored language selection.
            locationViewModel
                    .userLocation.observe(viewLifecycleOwner) { location ->

                        userLocation = location

                        // this.location refers to the binding's view, because the lambda parameter
                        // is also named location.
                        this.location.text = location.description

                        sendLocAndLang.isEnabled = userLocation != null
                                && viewModel.selectedLanguages.isNotEmpty()
                    }

            // Each tap starts a new request with its own observer. Loading state goes to
            // dataBinding.loading, and the user is routed through the host cast to
            // AuthenticationActivity.
            sendLocAndLang.setOnClickListener {
                // Nothing is sent while no location is set.
                userLocation?.let {
                    // toList sends a copy, so later toggles do not change the languages in this
                    // request.
                    viewModel
                            .setLocationAndLanguages(
                                    userLocation = it,
                                    languages = viewModel.selectedLanguages.toList()
                            ).observe(viewLifecycleOwner, ObvonorObserver(
                                    "LanguageFragment",
                                    loadingListener = { isLoading ->
                                        dataBinding.loading = isLoading
                                    }, dataListener = { user ->
                                            (requireActivity() as AuthenticationActivity)
                                                    .userRouter(user)
                                })
                            )
                }
            }
        }
    }
}
