/*
 * Shows a bottom sheet whose ViewPager2 steps through two or three pages, depending on
 * AgeGenderViewModel.hasAge, with a progress bar following the current page. The sheet shares its
 * view model with the hosting activity. The adapter stores three callbacks on it that advance the
 * pager or, on the last step, dismiss the sheet and navigate to the event. onDestroyView replaces
 * them with no-ops.
 */
package com.obvonor.ui.home.home

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obvonor.databinding.BottomsheetAgeGenderBinding
import com.obvonor.ui.setProgressCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.viewmodel.ext.android.sharedViewModel

private const val TAG = "AgeGenderBottomSheet"

class AgeGenderBottomSheet : BottomSheetDialogFragment() {

    /**
     * [BottomsheetAgeGenderBinding] object
     */
    private lateinit var binding: BottomsheetAgeGenderBinding

    /**
     * [AgeGenderViewModel] object
     */
    private val viewModel: AgeGenderViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetAgeGenderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Set background of bottom sheet to transparent
        view?.parent.also { (it as View).setBackgroundColor(Color.TRANSPARENT) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set view pager adapter
        binding.pager.adapter = ViewPagerFragmentAdapter(this)

        // Keep the progress bar up to date with the pager position
        binding.ageGenderProgress.max = if (viewModel.hasAge) 1 else 2
        // The maximum set just above equals the last page index, so the final page fills the bar:
        // with an age, pages 0..1 give max 1; without, pages 0..2 give max 2.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.ageGenderProgress.setProgressCompat(position)
            }
        })
    }

    override fun onDestroyView() {
        // Clearing these drops closures that capture the binding and the sheet, so the view model
        // holds no reference to a destroyed view.
        viewModel.fragment1next = {}
        viewModel.fragment2next = {}
        viewModel.fragment3next = {}
        super.onDestroyView()
    }

    /**
     * Adapter for the [ViewPager2] fragment slider
     *
     * @param fragment Bottom sheet fragment
     */
    inner class ViewPagerFragmentAdapter(
        fragment: Fragment,
    ) : FragmentStateAdapter(fragment) {

        /**
         * This count must match the progress maximum and the position mapping in createFragment.
         */
        override fun getItemCount(): Int = if (viewModel.hasAge) 2 else 3

        override fun createFragment(position: Int): Fragment {
            Log.d(TAG, position.toString())

            // These are reassigned on every createFragment call, each time to the same closures.
            viewModel.fragment1next = { binding.pager.setCurrentItem(1, true) }
            viewModel.fragment2next = { binding.pager.setCurrentItem(2, true) }
            viewModel.fragment3next = {
                dismiss()
                viewModel.navigateToEvent()
            }

            // With hasAge true, positions 0 and 1 map to FragmentAgeGender1 and
            // FragmentAgeGender3, skipping FragmentAgeGender2.
            return when {
                position == 0 -> FragmentAgeGender1()
                position == 1 && viewModel.hasAge -> FragmentAgeGender3()
                position == 1 -> FragmentAgeGender2()
                position == 2 -> FragmentAgeGender3()
                else -> throw Exception("Position out of range")
            }
        }
    }
}
