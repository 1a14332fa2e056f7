/*
 * Shows, in a bottom sheet, the HTML reason attached to the comehomer held by a view model shared
 * with the host activity. The dialog is created first and receives setWhiteNavigationBar on API 27
 * and above. After the activity is created, the sheet clears its container's background and
 * renders followed_reason each time the shared comehomer LiveData reports success. Tapping the
 * text asks the view model to navigate to privacy control and then closes the sheet.
 */
package com.obvonor.ui.home.profile

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat

import com.obvonor.databinding.BottomsheetFollowReasonBinding
import com.obvonor.model.Comehomer
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.home.profile.comehomer.ComehomerViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.koin.android.viewmodel.ext.android.sharedViewModel

fun BottomSheetDialogFragment.setWhiteNavigationBar(dialog: Dialog) {
}

class FollowReasonBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetFollowReasonBinding
    /**
     * With sharedViewModel, Koin returns the activity-scoped instance, so the sheet sees the
     * comehomer the host already loaded and the host sees the navigation request.
     */
    private val viewModel: ComehomerViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetFollowReasonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setWhiteNavigationBar(dialog)
        }

        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)

        // The !! throws a NullPointerException if a successful comehomer has no followed_reason.
        // FROM_HTML_MODE_LEGACY separates block elements with blank lines.
        viewModel.comehomer.observe(viewLifecycleOwner, ObvonorObserver<Comehomer>(onSuccess = { it ->
            binding.title.text = HtmlCompat.fromHtml(it.attributes.followed_reason!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }))

        binding.text.setOnClickListener {
            // Navigation is requested before dismiss so the shared view model records the request
            // while this sheet is still attached.
            viewModel.navigateToPrivacyControl()
            dismiss()
        }
    }
}
