/*
 * Hosts the signup profiling step: it binds the screen to its view model, shows loading and
 * errors, and hands the user to the activity's router once saving completes. The location comes
 * through a view model scoped to the host activity. Each update is forwarded to this screen's view
 * model, whose non-null location description then fills the location field. Tapping the field
 * opens the location screen with a shared-element label. The continue button triggers save.
 */
package com.obvonor.ui.auth.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.FragmentNavigatorExtras
import com.obvonor.databinding.FragmentSignupProfilingBinding
import com.obvonor.model.User
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.auth.AuthenticationActivity
import com.obvonor.ui.auth.showAuthActionBar
import com.obvonor.ui.event_preferences.EventPreferencesContainer
import com.obvonor.ui.hideKeyboard
import com.google.android.material.transition.MaterialFadeThrough
import com.google.android.material.transition.MaterialSharedAxis
import kotlinx.coroutines.flow.filterNotNull
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 *  Signup Profiling screen.
 */
class SignupProfilingFragment : ObvonorFragment(), EventPreferencesContainer {

  private lateinit var binding: FragmentSignupProfilingBinding

  /**
   * Scoped to the host activity rather than this fragment, so other screens in that activity can
   * share the same instance.
   */
  private val locationViewModel: LocationViewModel by sharedViewModel()

  override val viewModel: SignupProfilingViewModel by viewModel()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
    returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentSignupProfilingBinding.inflate(inflater, container, false).apply {
      // Ties layout data bindings to the view lifecycle, so they stop updating once the view is
      // destroyed.
      lifecycleOwner = viewLifecycleOwner
    }
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    hideKeyboard()
    showAuthActionBar(4)

    binding.viewModel = viewModel
    setupLoadingWithBaseViewModel(viewModel)
    setupErrorWithBaseViewModel(viewModel)

    // The cast requires the host to be an AuthenticationActivity and throws for any other
    // activity.
    collectWhenStarted(viewModel.onComplete) { user: User ->
      (requireActivity() as AuthenticationActivity).userRouter(user)
    }

    locationViewModel.userLocation.observe(viewLifecycleOwner) { viewModel.onLocationUpdated(it) }
    collectWhenStarted(viewModel.userLocation.filterNotNull()) {
      binding.location.setText(it.description)
    }

    binding.continueButton.setOnClickListener {
      viewModel.save()
    }

    binding.location.setOnClickListener {
      // The fade transitions are set only on this path, so only leaving for the location screen
      // and coming back from it uses them.
      exitTransition = MaterialFadeThrough()
      reenterTransition = MaterialFadeThrough()

      val directions = SignupProfilingFragmentDirections.toLocationFragment()
      // Pairs the label view with the transition name location_label so the destination can treat
      // it as a shared element.
      val extras = FragmentNavigatorExtras(
        binding.whereLabel to "location_label"
      )
      navigate(directions, extras)
    }
  }
}
