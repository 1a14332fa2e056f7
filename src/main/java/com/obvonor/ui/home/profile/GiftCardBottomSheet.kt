/*
 * Shows a two-page bottom sheet for redeeming a gift card. The first page submits a code through
 * the shared ProfileViewModel. On success the sheet stores the returned message, refreshes the
 * second page with it, reloads the profile and credits, and moves the pager forward. The second
 * page shows the profile and message, and it can dismiss the sheet.
 */
package com.obvonor.ui.home.profile

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.obvonor.databinding.BottomsheetGiftCardBinding
import com.obvonor.model.Profile
import com.obvonor.network.ObvonorObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.sharedViewModel

class GiftCardBottomSheet : BottomSheetDialogFragment() {

    internal lateinit var binding: BottomsheetGiftCardBinding

    inner class GiftcardPagerAdapter : FragmentStateAdapter(this@GiftCardBottomSheet) {

        override fun getItemCount() = 2
        override fun createFragment(position: Int) = when (position) {
            0 -> GiftCardFragment1 {
                // The request is observed against the sheet's view lifecycle, and only a success
                // handler is given to the observer.
                viewModel.redeemGiftCard(it).observe(
                    viewLifecycleOwner,
                    ObvonorObserver(
                        onDataSuccess = { newMessage ->
                            message = newMessage

                            notifyItemChanged(1)

                            lifecycleScope.launch {
                                // These reloads run in the sheet's lifecycleScope, so they are
                                // cancelled if the sheet is destroyed; the pager moves on without
                                // waiting for them.
                                viewModel.refreshMe()
                                viewModel.updateCredits(limit = MAX_CREDITS)
                            }

                            binding.pager.setCurrentItem(1, true)
                        }
                    )
                )
            }
            // Reads user when the page is built. Because user is lateinit, the profile LiveData
            // must have emitted before this page is created.
            1 -> GiftCardFragment2(user, message) { dismiss() }
            else -> error("Position not valid")
        }

        override fun onBindViewHolder(
            holder: FragmentViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            super.onBindViewHolder(holder, position, payloads)

            if (position == 1) {
                // FragmentStateAdapter tags each fragment "f" plus its item id, which by default
                // equals the position, so the second page is "f1".
                val tag = "f$position"
                val fragment = childFragmentManager.findFragmentByTag(tag) as? GiftCardFragment2
                if (fragment != null) {
                    fragment.message = message
                    fragment.update()
                }
            }
        }
    }

    /**
     * Latest redemption message. It is empty until a redemption succeeds and is then handed to the
     * second page.
     */
    internal var message = ""

    internal val viewModel: ProfileViewModel by sharedViewModel()

    private lateinit var user: Profile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pages the system recreates have lost the sheet's callbacks, so the sheet closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetGiftCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (view?.parent as View)
            .setBackgroundColor(Color.TRANSPARENT)

        binding.pager.adapter = GiftcardPagerAdapter()
        // Swiping is off, so the page changes only through setCurrentItem after a successful
        // redemption.
        binding.pager.isUserInputEnabled = false
        viewModel.profile.observe(viewLifecycleOwner) { user = it }
    }
}
