/*
 * Hosts a two-page pager in a bottom sheet that always opens fully expanded and cannot be swiped
 * between pages. The sheet and both pages share one activity-scoped
 * EditProfileBottomsheetViewModel, whose callbacks the sheet installs: step1Success moves the
 * pager to page 1, step2Success shows a confirmation alert and dismisses, and step2Expire
 * dismisses. The first page sends the new number through ProfileViewModel and calls step1Success
 * on success. onViewCreated installs the callbacks before it creates the adapter, so they are in
 * place before any page can call them.
 */
package com.obvonor.ui.home.profile

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obvonor.R
import com.obvonor.databinding.BottomsheetEditMailBinding
import com.obvonor.databinding.EditProfileStep2Binding
import com.obvonor.repos.auth.CodeRequestResponse
import com.obvonor.network.Failure
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.checkAlert
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * The phone change, laid out like the e-mail one: the new number on the first page, the code sent
 * to it on the second (EditPhoneStep2Fragment).
 */
class EditPhoneBottomSheet : BottomSheetDialogFragment() {

    lateinit var binding: BottomsheetEditMailBinding

    val bottomsheetViewModel: EditProfileBottomsheetViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetEditMailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if called before the dialog is created, which is why it runs
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet view exists only once the dialog is shown. Setting STATE_EXPANDED opens it at
        // full height rather than at the collapsed peek height.
        dialog.setOnShowListener { di ->
            val sheet = (di as? BottomSheetDialog)?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            sheet?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
        // Installed each time the view is created, so the callbacks use this sheet's current
        // binding and dismiss.
        bottomsheetViewModel.step1Success = { binding.pager.setCurrentItem(1, true) }
        bottomsheetViewModel.step2Success = {
            checkAlert(getString(R.string.change_phone_completed_subtitle))
            dismiss()
        }
        bottomsheetViewModel.step2Expire = { dismiss() }
        binding.pager.apply {
            adapter = object : FragmentStateAdapter(this@EditPhoneBottomSheet) {
                // Exactly two pages: 0 for entering the number and 1 for the code.
                override fun getItemCount(): Int = 2
                override fun createFragment(position: Int): Fragment =
                    if (position == 0) EditPhoneStep1Fragment() else EditPhoneStep2Fragment()
            }
            // With swiping off, page 1 is reached only through step1Success, after the code has
            // been sent.
            isUserInputEnabled = false
        }
    }
}

/**
 * First page of the phone change: the new number is sent and the server texts a code to it.
 */
class EditPhoneStep1Fragment : ObvonorFragment() {

    private lateinit var binding: EditProfileStep2Binding

    private val viewModel: EditProfileBottomsheetViewModel by sharedViewModel()
    private val profileViewModel: ProfileViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditProfileStep2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Same layout as the e-mail page, but the phone hint stays visible and gets its own text.
        binding.title.setText(R.string.edit_phone_window_title)
        binding.phoneHint.setText(R.string.edit_phone_window_hint)
        binding.confirmButton.setText(R.string.edit_profile_buttons_send_code)
        binding.confirmButton.setOnClickListener {
            // The number is trimmed before sending. A failure shows its description on the field,
            // and success moves the sheet to the code page through the step1Success callback set
            // by EditPhoneBottomSheet.
            profileViewModel.sendNewPhone(binding.textfield.text.toString().trim()).observe(viewLifecycleOwner, ObvonorObserver(
                onError = { error: Failure -> binding.textfield.error = error.error.description },
                onDataSuccess = { _: CodeRequestResponse -> viewModel.step1Success() }
            ))
        }
    }
}
