/*
 * A bottom sheet that asks the user to confirm reporting the comehomer whose id arrives as the
 * navigation argument comehomerId. That id is handed to the Koin-resolved ReportComehomerViewModel
 * through parametersOf, and the confirm button calls report(). Each value from the view model's
 * success flow publishes a true result under REPORT_COMEHOMER_REQUEST_CODE, shows a confirmation
 * alert and dismisses the sheet. Cancel dismisses without publishing anything.
 */
package com.obvonor.ui.comehomer_profile.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.obvonor.R
import com.obvonor.databinding.BottomsheetReportComehomerBinding
import com.obvonor.ui.checkAlert
import com.obvonor.utils.TransparentBackgroundBottomSheetDialogFragment
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * A caller listening under this request key gets a bundle whose REPORT_COMEHOMER_RESULT_KEY entry
 * is true, and only after a successful report.
 */
const val REPORT_COMEHOMER_REQUEST_CODE = "REPORT_COMEHOMER_REQUEST_CODE"
const val REPORT_COMEHOMER_RESULT_KEY = "REPORT_COMEHOMER_RESULT_KEY"

class ReportComehomerBottomSheet : TransparentBackgroundBottomSheetDialogFragment() {
    private lateinit var binding: BottomsheetReportComehomerBinding

    private val args: ReportComehomerBottomSheetArgs by navArgs()
    /**
     * The delegate is lazy, so args are read only when viewModel is first used, which here is in
     * onViewCreated once the fragment's arguments exist.
     */
    private val viewModel: ReportComehomerViewModel by viewModel { parametersOf(args.comehomerId) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetReportComehomerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        setupErrorWithBaseViewModel(viewModel)

        collectWhenStarted(viewModel.success) {
            setFragmentResult(REPORT_COMEHOMER_REQUEST_CODE, bundleOf(REPORT_COMEHOMER_RESULT_KEY to true))
            checkAlert(getString(R.string.user_report_success_label))
            dismiss()
        }

        binding.cancelButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener { viewModel.report() }
    }
}
