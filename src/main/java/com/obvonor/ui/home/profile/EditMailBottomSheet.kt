/*
 * Shows a bottom sheet for changing the mail address that holds two pages in a ViewPager2 with
 * swiping turned off, so pages change only through code. The pager adapter puts callbacks on the
 * shared EditProfileBottomsheetViewModel; step1Success advances the pager, step2Success shows a
 * confirmation alert and closes the sheet, and step2Expire closes it. Both view models come from
 * Koin's sharedViewModel, so they are shared with the host activity and its other fragments.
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
import com.obvonor.ui.checkAlert
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.viewmodel.ext.android.sharedViewModel

private const val TAG = "EditMailBottomSheet"

class EditMailBottomSheet : BottomSheetDialogFragment() {

    lateinit var binding: BottomsheetEditMailBinding

    val profileViewModel: ProfileViewModel by sharedViewModel()
    val bottomsheetViewModel: EditProfileBottomsheetViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomsheetEditMailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, or it has no
        // effect.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet is opened fully expanded each time it is shown. The !! throws if the dialog
        // has no view with the design_bottom_sheet id.
        dialog.setOnShowListener { di ->
            val d = di as? BottomSheetDialog
            val sheet = d?.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pager.apply {
            adapter = ViewPagerFragmentAdapter(this@EditMailBottomSheet)
            // Swiping is off so the user cannot move to a step by hand; only the view-model
            // callbacks change the page.
            isUserInputEnabled = false
        }
    }

    inner class ViewPagerFragmentAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {

        init {
            // These callbacks are set when the adapter is built and capture this sheet's binding
            // and dismiss, so the step fragments move the flow only through the shared view model.
            bottomsheetViewModel.step1Success = {
                binding.pager.setCurrentItem(2, true)
            }
            bottomsheetViewModel.step2Success = {
                checkAlert(getString(R.string.change_mail_completed_subtitle))
                dismiss()
            }
            bottomsheetViewModel.step2Expire = {
                dismiss()
            }
        }

        override fun getItemCount(): Int = 2

        /**
         * Position 0 holds the EditMailStep2Fragment and position 1 the EditMailStep3Fragment. Any
         * other position throws, which matches the count of 2.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> EditMailStep2Fragment()
                1 -> EditMailStep3Fragment()
                else -> error("position out of range")
            }
        }
    }
}
