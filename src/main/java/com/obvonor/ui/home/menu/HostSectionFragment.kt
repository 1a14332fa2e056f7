/*
 * Shows the host section: it waits for the view model to report whether the user is a host, then
 * moves on to the host menu or reveals the become-host form. The apply button opens a city picker,
 * and a request URL from the view model is routed through HomeActivity. Error and loading handling
 * go through the base view model helpers.
 */
package com.obvonor.ui.home.menu

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvonor.databinding.FragmentHostSectionBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.HomeActivity
import org.koin.android.viewmodel.ext.android.viewModel

class HostSectionFragment : ObvonorFragment() {
  private lateinit var binding: FragmentHostSectionBinding

  private val viewModel: HostSectionFragmentViewModel by viewModel()

  /**
   * The binding is stored before the root is returned, so it is set by the time onViewCreated
   * runs.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) = FragmentHostSectionBinding.inflate(inflater, container, false)
      .also { binding = it }
      .root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupErrorWithBaseViewModel(viewModel)
    setupLoadingWithBaseViewModel(viewModel)

    binding.toApplyForm.setOnClickListener {
      val bottomSheet = BecomeHostCityPickerBottomSheet()
      // The sheet is added to childFragmentManager under the tag "cityPicker".
      bottomSheet.show(childFragmentManager, "cityPicker")
    }
    collectWhenStarted(viewModel.isHost) {
      // A null value is ignored, so the screen stays as it is until the host status is known.
      if (it != null) {
        if (it) navigate(HostSectionFragmentDirections.toMenuHostSectionFragment())
        else {
          binding.becomeHostContainer.visibility = View.VISIBLE
          binding.loading.root.visibility = View.GONE
        }
      }
    }

    // If the activity is not a HomeActivity, the URL is dropped.
    collectWhenStarted(viewModel.becomeHostRequestUrl) {
      (activity as? HomeActivity)?.router(Uri.parse(it))
    }
  }

  /**
   * Loading state is shown on the apply button rather than on a full-screen indicator.
   */
  override val isLoading: (Boolean) -> Unit = { loading: Boolean -> binding.toApplyForm.setLoading(loading) }
}
