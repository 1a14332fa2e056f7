/*
 * Asks the user to confirm account deletion, driven by DeleteAccountViewModel. Its canDelete pair
 * sets the subtitle and the button label. Its onDeleted pair decides whether
 * AccountDeletedBottomSheet opens before this sheet closes. The button either calls deleteUser or
 * just closes the sheet, depending on the latest canDelete value.
 */
package com.obvonor.ui.home.profile.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvonor.R
import com.obvonor.databinding.BottomsheetConfirmDeleteAccountBinding
import com.obvonor.utils.TransparentBackgroundBottomSheetDialogFragment
import kotlinx.coroutines.flow.filterNotNull
import org.koin.android.viewmodel.ext.android.viewModel

class ConfirmDeleteAccountBottomSheet : TransparentBackgroundBottomSheetDialogFragment() {

    private val viewModel by viewModel<DeleteAccountViewModel>()

    private lateinit var binding: BottomsheetConfirmDeleteAccountBinding

    /**
     * Relies on binding already being set. The hook is wired up only in onViewCreated, after
     * onCreateView has inflated the layout.
     */
    override val isLoading: (Boolean) -> Unit = {
        binding.setLoading(it)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetConfirmDeleteAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupErrorWithBaseViewModel(viewModel)
        setupLoadingWithBaseViewModel(viewModel)

        // Null values are skipped, so the subtitle keeps its layout text until the view model
        // supplies a (canDelete, message) pair.
        collectWhenStarted(viewModel.canDelete.filterNotNull()) {
                val (canDelete, message) = it
                if (!canDelete) binding.button.text = getString(R.string.common_labels_close)
                binding.deleteSubtitle.text = message
            }

        collectWhenStarted(viewModel.onDeleted) { (deleted, message) ->
            if (deleted) {
                // Added to the parent manager rather than this sheet's own child manager, so
                // dismissing this sheet right after does not take the new one with it.
                AccountDeletedBottomSheet(message).show(parentFragmentManager)
                this@ConfirmDeleteAccountBottomSheet.dismiss()
            } else this@ConfirmDeleteAccountBottomSheet.dismiss()
        }

        binding.button.setOnClickListener {
            // Reads the value at tap time. A null pair, meaning nothing has loaded yet, counts as
            // not deletable and only dismisses the sheet.
            if (viewModel.canDelete.value?.first == true) {
                viewModel.deleteUser()
            } else {
                this@ConfirmDeleteAccountBottomSheet.dismiss()
            }
        }
    }
}
