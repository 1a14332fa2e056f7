/*
 * Shows a report form for the user held in the shared ComehomerViewModel. Once comehomer emits,
 * the confirm button is enabled only while the reason is at least 20 characters long. Confirm
 * sends the typed reason through report. When the result arrives, it shows the returned text, or a
 * default success message, and then signals the sheet to close.
 */
package com.obvonor.ui.home.profile.comehomer.report_follower

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvonor.R
import com.obvonor.databinding.BottomsheetReportConfirmBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.checkAlert
import com.obvonor.ui.home.profile.comehomer.ComehomerViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel

private const val TAG = "EditProfileFragment"

class ReportUserFragment : ObvonorFragment() {

    private lateinit var binding: BottomsheetReportConfirmBinding
    private val viewModel by sharedViewModel<ComehomerViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetReportConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.comehomer.observe(viewLifecycleOwner, getObserver {
            binding.reason.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

                override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                    // The check runs on every edit, so the button also disables again. For
                    // example, 19 characters leave it disabled, 20 enable it, and deleting back to
                    // 19 disables it.
                    binding.confirmButton2.isEnabled = sequence!!.length >= 20
                }

                override fun afterTextChanged(editable: Editable?) {}
            })

            binding.confirmButton2.setOnClickListener {
                viewModel.report(binding.reason.editText?.text.toString())
                    .observe(viewLifecycleOwner, getObserver { text ->
                        checkAlert(
                            text.ifBlank {
                                getString(R.string.user_report_success_label)
                            }
                        )
                        // The sheet closes only after the report result arrives, so it stays open
                        // while the request is pending.
                        viewModel.setShouldCloseBottomsheet()
                    })

            }

            // Closes the sheet without sending anything. Any typed reason is simply dropped.
            binding.cancel.setOnClickListener {
                viewModel.setShouldCloseBottomsheet()
            }
        })
    }
}
