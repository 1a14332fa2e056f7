/*
 * Shows a bottom sheet that asks the user to confirm blocking another member, using the id and
 * name from the navigation arguments. Pressing confirm calls the view model's block. When its
 * success flow emits, the sheet posts a true result under the request key, shows a message and
 * closes. Cancel only closes the sheet. The view model gets the member id as a Koin parameter.
 */
package com.obvonor.ui.comehomer_profile.block

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.obvonor.R
import com.obvonor.databinding.BottomsheetBlockComehomerBinding
import com.obvonor.ui.bellAlert
import com.obvonor.utils.AutoExpandBottomSheetDialogFragment
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BlockComehomerBottomSheet : AutoExpandBottomSheetDialogFragment() {
  private val args: BlockComehomerBottomSheetArgs by navArgs()

  private lateinit var binding: BottomsheetBlockComehomerBinding
  /**
   * The lambda reads args only when the lazy view model is first touched in onViewCreated, so the
   * fragment arguments are already present when parametersOf receives the id.
   */
  private val viewModel: BlockComehomerViewModel by viewModel {
    parametersOf(args.comehomerId)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = BottomsheetBlockComehomerBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.viewModel = viewModel
    binding.lifecycleOwner = viewLifecycleOwner
    setupErrorWithBaseViewModel(viewModel)
    // The result is set before dismiss() so a listener registered under the request key still gets
    // true. The message is built from the name argument.
    collectWhenStarted(viewModel.success) {
      setFragmentResult(
        "BLOCK_USER_REQUEST_CODE",
        bundleOf("BLOCK_USER_RESULT_KEY" to true)
      )
      val text = getString(R.string.user_locked_success_label, args.comehomerName)
      bellAlert(text)
      dismiss()
    }
    binding.cancel.setOnClickListener {
      dismiss()
    }
    // The same name is passed three times, once for each placeholder in the confirmation string.
    binding.description.text = getString(
      R.string.block_user_confirm_label,
      args.comehomerName,
      args.comehomerName,
      args.comehomerName
    )
    binding.confirmButton.setOnClickListener {
      viewModel.block()
    }
  }
}

/**
 * These values match the literals used in setFragmentResult, so listeners can register and read
 * the result with these names.
 */
const val BLOCK_COMEHOMER_REQUEST_CODE = "BLOCK_USER_REQUEST_CODE"
const val BLOCK_COMEHOMER_RESULT_KEY = "BLOCK_USER_RESULT_KEY"
