/*
 * Guides the user through a two-page bottom sheet, an intro page followed by a choice page, driven
 * by ChooseGenderViewModel events rather than by swipes. An onNext event moves the pager and the
 * progress bar to the second page. An onCompleted event may first open an event's detail screen,
 * then reports completion to the parent through a fragment result and dismisses the sheet.
 */
package com.obvonor.ui.age_gender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obvonor.HomeNavGraphDirections
import com.obvonor.databinding.BottomsheetAgeGenderBinding
import com.obvonor.ui.setProgressCompat
import com.obvonor.utils.TransparentBackgroundBottomSheetDialogFragment
import com.obvonor.utils.WrapContentViewPagerPageChangeCallback
import org.koin.android.viewmodel.ext.android.viewModel

class AgeGenderBottomSheet : TransparentBackgroundBottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetAgeGenderBinding

    private val args: AgeGenderBottomSheetArgs by navArgs()

    private val viewModel: ChooseGenderViewModel by viewModel()

    /**
     * Returns false, which turns off the base class's screen-view logging flag for this sheet.
     */
    override val logThisFragmentScreenView: Boolean
    get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetAgeGenderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pager.adapter = ViewPagerFragmentAdapter(this)
        // Swiping is disabled, so the page changes only through the onNext handler below.
        binding.pager.isUserInputEnabled = false

        // The progress maximum equals the page count, 2 here; the 0 fallback applies only if no
        // adapter is set.
        binding.ageGenderProgress.max = binding.pager.adapter?.itemCount ?: 0

        // The callback is built for its effect on the pager, and the instance itself is not kept.
        WrapContentViewPagerPageChangeCallback(binding.pager)

        collectWhenStarted(viewModel.onNext) {
            // Setting progress to 1 out of a maximum of 2 matches the move to page index 1.
            binding.ageGenderProgress.setProgressCompat(1)
            binding.pager.setCurrentItem(1, true)
        }

        collectWhenStarted(viewModel.onCompleted) {
            // Any exception from navigation is swallowed, so the fragment result and dismiss below
            // still run; with no event id, no navigation happens.
            try {
                args.onCompletionNavigateToEventId?.let { eventId ->
                    findNavController().navigate(
                        HomeNavGraphDirections.toEventDetailFragment(eventId)
                    )
                }
            } catch (e: Exception) {}
            // Listeners on the key AGE_GENDER_COMPLETED receive an empty bundle, because the key
            // alone signals completion.
            setFragmentResult("AGE_GENDER_COMPLETED", bundleOf())
            dismiss()
        }
    }

    private inner class ViewPagerFragmentAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int {
            return 2
        }

        /**
         * Positions 0 and 1 map to the two pages, and any other position throws
         * IllegalStateException through error().
         */
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> ChooseGenderIntroPageFragment()
            1 -> ChooseGenderChoicePageFragment()
            else -> error("out of range:$position")
        }
    }
}
