/*
 * Runs a four-page onboarding pager whose scrolling drives a motion layout animation and a
 * progress bar, with each page an OnboardingBottomLayout holding its own message. Skip always
 * leads on, while enter responds only on the last page; both call setAlreadyOpened on the shared
 * preferences and ask the host OnboardingActivity to close.
 */
package com.obvonor.ui.auth

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obvonor.R
import com.obvonor.databinding.FragmentOnboardingBinding
import com.obvonor.repos.setAlreadyOpened
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.setProgressCompat
import org.koin.android.ext.android.getKoin

private const val TAG = "OnboardingFragment"

class OnboardingFragment: ObvonorFragment() {

    private lateinit var binding: FragmentOnboardingBinding

    /**
     * Looked up from Koin's root scope on first use only, with no locking around the lazy
     * initialisation.
     */
    private val pref: SharedPreferences by  lazy(LazyThreadSafetyMode.NONE) {
        getKoin()._scopeRegistry.rootScope
            .get<SharedPreferences>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideAuthActionBar()
        with(binding) {
            pager.adapter = OnboardingPagerAdapter(this@OnboardingFragment)
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Progress is one-based: page index 0 shows 1 and the last page, index 3,
                    // shows 4.
                    binding.progressBar.setProgressCompat(position + 1, true)
                    // Set again on every selection, so leaving the last page removes the listener
                    // and enter does nothing on earlier pages.
                    binding.enter.setOnClickListener(
                        if (position == 3) enterListener
                        else null
                    )
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                    // Code for controlling the motion layout with the viewpager.
                    when (position) {
                        0 -> R.id.one_to_two
                        1 -> R.id.two_to_three
                        else -> R.id.three_to_end
                    }.let {
                            binding.motionLayout.setTransition(it)
                        }
                    // positionOffset runs from 0 to 1 during a swipe, so dragging from page 1
                    // halfway towards page 2 sets two_to_three to 0.5; page 3 has no next page, so
                    // its end state is forced with 1.
                    binding.motionLayout.setProgress(
                        if (position == 3) 1f
                        else positionOffset
                    )
                }
            })
            skip.setOnClickListener(enterListener)
        }
    }

    private inner class OnboardingPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * Must agree with the four messages in createFragment and with the last-page index 3 that
         * enables enter.
         */
        override fun getItemCount(): Int = 4

        override fun createFragment(position: Int): Fragment {
            val message = when(position) {
                0 -> getString(R.string.walkthrough_window_labels_first_page_message)
                1 -> getString(R.string.walkthrough_window_labels_second_page_message)
                2 -> getString(R.string.walkthrough_window_labels_third_page_message)
                3 -> getString(R.string.walkthrough_window_labels_fourth_page_message)
                else -> error("Position out of range")
            }
            return OnboardingBottomLayout.newInstance(message)
        }
    }

    /**
     * Lazy, so requireActivity is only reached on a click, once the fragment is attached; the cast
     * throws if the host is not an OnboardingActivity.
     */
    private val enterListener by lazy {
        View.OnClickListener {
            pref.setAlreadyOpened()
            (requireActivity() as OnboardingActivity).closeOnboardingActivity()
        }
    }
}
