/*
 * Shows the user's credit balances, a short list of recent credit movements and KYC status, all
 * read from a ProfileViewModel shared across the activity. onCreate registers a listener for KYC
 * results and asks the view model to load. onViewCreated wires the toolbar, list, info cards and
 * buttons, then observes the profile and credits LiveData. The profile sets the balances and the
 * visibility of the transfer button and KYC panel; the credits set the list and the link to the
 * full history. Movements are requested capped at MAX_CREDITS, and a full page reveals the history
 * link.
 */
package com.obvonor.ui.home.profile.credits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.R
import com.obvonor.databinding.FragmentCreditsBinding
import com.obvonor.model.MangopayKycStatus
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.home.event.hideBlock
import com.obvonor.ui.home.home.event.showBlock
import com.obvonor.ui.home.profile.GiftCardBottomSheet
import com.obvonor.ui.home.profile.MAX_CREDITS
import com.obvonor.ui.home.profile.ProfileViewModel
import com.obvonor.widgets.KycView
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.sharedViewModel

class CreditsFragment : ObvonorFragment() {

    private lateinit var binding: FragmentCreditsBinding
    /**
     * Koin scopes this to the activity, so the same instance and its loaded data are shared with
     * the other fragments of that activity.
     */
    private val viewModel by sharedViewModel<ProfileViewModel>()
    private val adapter by lazy { CreditFragmentAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the KYC flow reports success through the "kycResult" fragment result, the profile
        // is refreshed so the KYC panel and transfer button update.
        setFragmentResultListener("kycResult") { key, bundle ->
            if (key == "kycResult") {
                val result = bundle.getBoolean("kycResultData")
                if (result) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.refreshMe()
                    }
                }
            }
        }
        viewModel.loadIfNull()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreditsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { navController.popBackStack() }

        binding.rvLastMovements.layoutManager = LinearLayoutManager(requireContext()).apply {
            this.orientation = RecyclerView.VERTICAL
        }
        binding.rvLastMovements.adapter = adapter

        binding.cardBonus.setOnClickListener {
            val title = getString(R.string.credits_window_labels_bonus)
            val description = getString(R.string.credits_window_labels_bonus_explanation)

            infoBottomSheet(title, description)
        }

        binding.cardPaid.setOnClickListener {
            val title = getString(R.string.credits_window_labels_payable)
            val description = getString(R.string.credits_window_labels_payable_explanation)
            infoBottomSheet(title, description)
        }

        binding.allMovements.setOnClickListener {
            navigate(CreditsFragmentDirections.toCreditsHistoryFragment())
        }

        binding.giftButton.setOnClickListener {
            // Shown on the activity's fragment manager rather than this fragment's child manager.
            GiftCardBottomSheet()
                .show(
                    requireActivity().supportFragmentManager,
                    "GiftCardBottomSheet"
                )
        }

        binding.kycContainer.setUpListeners(this)

        viewModel.profile.observe(viewLifecycleOwner) {
            // The total is the sum of both balances, so 3 bonus and 7 paid shows 10.
            binding.total.text = it.formatValuePost(
                it.credits.bonus + it.credits.paid,
                true
            )
            binding.bonus.text = it.formatValuePost(it.credits.bonus, true)
            binding.paid.text = it.formatValuePost(it.credits.paid, true)

            // Transfer shows only with a positive paid balance, and not for hosts whose KYC is
            // unaccepted. The click listener is set again on every emission, replacing the
            // previous one.
            if (it.credits.paid > 0f) {
                // Hidden for hosts whose KYC has not been accepted yet
                binding.transfer.visibility =
                    if (it.isHost() && it.mangopayKycStatus != MangopayKycStatus.Accepted) GONE else VISIBLE
                binding.transfer.setOnClickListener {
                    navigate(CreditsFragmentDirections.toCreditsTransferFragment())
                }
            } else {
                binding.transfer.visibility = GONE
            }
            // The panel uses the same host condition as transfer, inverted: it is visible exactly
            // for hosts without accepted KYC.
            binding.kycContainer.visibility =
                if (it.isHost() && it.mangopayKycStatus != MangopayKycStatus.Accepted) VISIBLE else GONE
            KycView.setStatus(binding.kycContainer, it.mangopayKycStatus)
        }

        lifecycleScope.launch {
            // Requests at most MAX_CREDITS entries; the credits observer compares the returned
            // count against the same limit.
            viewModel.updateCredits(limit = MAX_CREDITS)
        }

        viewModel.credits.observe(viewLifecycleOwner, getObserver {
            if (it.isEmpty()) {
                // With no movements, the label, history link and list are all hidden together.
                hideBlock(binding.lastMovementsLabel, binding.allMovements, binding.rvLastMovements)
            } else {
                showBlock(binding.lastMovementsLabel, binding.rvLastMovements)

                // A full page may mean more entries exist. If the limit were 5, five rows would
                // show the history link and three would hide it.
                if (it.size == MAX_CREDITS) {
                    binding.allMovements.visibility = VISIBLE
                } else {
                    binding.allMovements.visibility = GONE
                }

                // Items are replaced only for non-empty lists, so on an empty list the old rows
                // stay in the adapter but are hidden.
                adapter.items = it
            }
        })
    }
}

private const val TAG = "CreditsFragment"
