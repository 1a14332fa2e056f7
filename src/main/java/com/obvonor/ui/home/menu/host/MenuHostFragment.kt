/*
 * Builds the host menu screen as one RecyclerView made from four adapters (header, stats, bonus
 * coupons and menu blocks), and turns each tap into a navigation, web view, chat or payout step.
 * Header and stats data come from flows on an activity-shared view model and are collected in the
 * view lifecycle scope, so collection stops when the view is destroyed. Choosing a payout method
 * goes through a bottom sheet shown on the child fragment manager. Its result comes back through
 * the listener set in onCreate, which then opens the payout method screen. Scroll position is
 * written to a companion Bundle on pause and read back on resume, so it outlives any single
 * fragment instance.
 */
package com.obvonor.ui.home.menu.host

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvonor.R
import com.obvonor.databinding.FragmentHostMenuBinding
import com.obvonor.model.PayoutAccountType
import com.obvonor.model.navigation.defaultNavOptions
import com.obvonor.repos.accessToken
import com.obvonor.repos.user.EventType
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.menu.host.HostMenuBlock.HostMenuBlockName
import com.obvonor.ui.home.menu.host.adapters.HostCouponContainerAdapter
import com.obvonor.ui.home.menu.host.adapters.HostHeaderAdapter
import com.obvonor.ui.home.menu.host.adapters.HostMenuAdapter
import com.obvonor.ui.home.menu.host.adapters.HostStatsAdapter
import com.obvonor.ui.home.profile.ProfileFragmentDirections
import com.obvonor.ui.home.profile.credits.PayoutAccountOption
import com.obvonor.ui.home.profile.credits.SelectPayoutMethodMethodBottomsheet
import com.obvonor.ui.home.profile.credits.payoutOptions
import com.obvonor.ui.openFaqs
import com.obvonor.ui.toHelp
import com.freshchat.consumer.sdk.Freshchat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel

class MenuHostFragment : ObvonorFragment() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered in onCreate, before any view exists, and on
        // childFragmentManager because the sheet is shown there. API 33 and above use the typed
        // getSerializable, while older versions cast with as? instead.
        childFragmentManager.setFragmentResultListener(
            "SELECT_PAYOUT_METHOD_REQUEST_CODE",
            this
        ) { key, bundle ->

            val result: PayoutAccountOption? = if (Build.VERSION.SDK_INT >= 33) bundle.getSerializable(
                "SELECT_PAYOUT_METHOD_RESULT_KEY",
                PayoutAccountOption::class.java
            ) else bundle.getSerializable("SELECT_PAYOUT_METHOD_RESULT_KEY") as? PayoutAccountOption

            // The result is null when the key is missing or holds something other than a
            // PayoutAccountOption, and then the screen stays put.
            if (result != null) {
                val direction =
                    MenuHostFragmentDirections.toPayoutMethod(
                        result,
                        true
                    )
                findNavController().navigate(direction)
            }
        }
    }

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments in that activity
     * see the same instance and flows.
     */
    internal val viewModel by sharedViewModel<MenuHostFragmentViewModel>()
    /**
     * Assigned in onCreateView; onResume checks isInitialized before using it.
     */
    internal lateinit var binding: FragmentHostMenuBinding
    /**
     * These adapters are fragment fields, so the same instances are reattached to the new
     * ConcatAdapter each time the view is recreated.
     */
    internal val hostHeaderAdapter = HostHeaderAdapter()
    internal val bonusAdapter = HostCouponContainerAdapter()
    internal val hostStatsAdapter = HostStatsAdapter()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentHostMenuBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Collapse the organize button after a short delay
        viewLifecycleOwner.lifecycleScope.launch {

            // Runs in the view lifecycle scope, so the shrink is skipped if the view is destroyed
            // before the 2000 ms have passed.
            delay(2000)
            withContext(Dispatchers.Main){
                binding.organize.shrink = true
            }

        }

        binding.organize.setOnClickListener {
            // Joins the Koin property frontendUrl, the organize path, the stored access token as
            // auth, the device language code and platform=android, for example language=de on a
            // German locale.
            val url = getKoin().getProperty<String>("frontendUrl") +
                    "/app/hosts/events/organize?auth=${pref.accessToken}" +
                    "&language=${Locale.getDefault().language}&platform=android"
            navController.navigate(
                R.id.webViewFragment,
                bundleOf(
                    "webViewTitleKey" to requireContext().getString(R.string.profile_window_labels_cards_organize_title),
                    "webViewUriKey" to url
                ), defaultNavOptions
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels unfinished work for an older header when a newer one arrives,
            // and each header is passed in as a one-item list.
            viewModel.headerFlowMutableSharedFlow.collectLatest {
                hostHeaderAdapter.addItems(listOf(it))
            }
        }

        // Taps whose ctaTarget is null do nothing. The cast means a host activity other than
        // HomeActivity throws ClassCastException.
        hostHeaderAdapter.listener = { _, item, _ ->
            item.ctaTarget?.also { (requireActivity() as HomeActivity).router(it, false) }
        }


        bonusAdapter.listener = { _, item, _ ->
            item.target?.also { (requireActivity() as HomeActivity).router(it, false) }
        }


        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.statsFlow.collectLatest {
                // A null statsBlock or bonus becomes an empty list, so both adapters get a call on
                // every emission.
                hostStatsAdapter.addItems(it.statsBlock?.stats ?: emptyList())
                bonusAdapter.addItems(it.bonus ?: emptyList())
            }
        }


        binding.hostMenuRecycler.layoutManager = LinearLayoutManager(requireContext())
        // The block list is read once, when the view is created, and the lambda receives the
        // tapped block.
        val menuAdapter = HostMenuAdapter(viewModel.getHostMenuBlockList()) {


            when (it.blockName) {


                // The four event list entries share hostEventsFragment and differ only in the
                // eventType argument: ended, scheduled, proposed or pendingCoHost.
                HostMenuBlockName.PastEvents ->
                    navController.navigate(
                        R.id.hostEventsFragment,
                        bundleOf("eventType" to EventType.ended),
                        defaultNavOptions
                    )
                HostMenuBlockName.UpcomingEvents ->
                    navController.navigate(
                        R.id.hostEventsFragment,
                        bundleOf("eventType" to EventType.scheduled),
                        defaultNavOptions
                    )
                HostMenuBlockName.Drafts ->
                    navController.navigate(
                        R.id.hostEventsFragment,
                        bundleOf("eventType" to EventType.proposed),
                        defaultNavOptions
                    )
                HostMenuBlockName.CohostRequests ->
                    navController.navigate(
                        R.id.hostEventsFragment,
                        bundleOf("eventType" to EventType.pendingCoHost),
                        defaultNavOptions
                    )
                HostMenuBlockName.Crew ->
                    findNavController().navigate(
                        R.id.crewHostFragment,
                        null,
                        defaultNavOptions
                    )
                // Unlike the other destinations here, billing is opened with null nav options.
                HostMenuBlockName.Billing ->
                    findNavController().navigate(
                        R.id.billingFragment,
                        null,
                        null
                    )

                HostMenuBlockName.Help ->
                    navController.navigate(
                        R.id.webViewFragment,
                        bundleOf(
                            "webViewTitleKey" to requireContext().getString(R.string.host_menu_window_labels_help),
                            "webViewUriKey" to toHelp()
                        ), defaultNavOptions
                    )
                HostMenuBlockName.Faq ->
                    requireContext().openFaqs(true)
                HostMenuBlockName.PaymentsMethods ->
                    viewLifecycleOwner.lifecycleScope.launch {

                        val openBottomSheet: ()->Unit = {
                            SelectPayoutMethodMethodBottomsheet().show(childFragmentManager)
                        }

                        val billingMethod = viewModel.getBillingMethod()

                        // With no billing method, or a revolut one, the sheet opens so a method
                        // can be chosen. Any other type goes straight to its payout screen.
                        if(billingMethod != null){

                            if(billingMethod.account_type == PayoutAccountType.revolut){

                                openBottomSheet()

                            }else{

                                // first throws NoSuchElementException if no payoutOptions entry
                                // has the stored account type.
                                val selected = payoutOptions.first { billingMethod.account_type == it.type }
                                val dir = ProfileFragmentDirections.toPayoutMethod(selected,true)
                                navigate(dir)
                            }

                        }else{

                            openBottomSheet()

                        }

                    }

                HostMenuBlockName.FreshChat -> Freshchat.showConversations(requireActivity().applicationContext)
                HostMenuBlockName.Tos -> {

                    // The cast smart-casts it to Dynamic for the lines below. A Tos block that is
                    // not Dynamic, or whose data is not a String, throws ClassCastException.
                    it as HostMenuBlock.Dynamic

                    navController.navigate(
                        R.id.webViewFragment,
                        bundleOf(
                            "webViewTitleKey" to it.label,
                            "webViewUriKey" to it.data as String
                        ),
                        defaultNavOptions
                    )
                }
                else -> {}
            }



        }
        // The argument order sets the on-screen order: header at the top, then stats, bonus
        // coupons and the menu blocks.
        binding.hostMenuRecycler.adapter = ConcatAdapter(
            hostHeaderAdapter,
            hostStatsAdapter,
            bonusAdapter,
            menuAdapter
        )


    }


    override fun onPause() {
        super.onPause()
        // Each pause replaces the previous saved state. Because the Bundle lives in the companion
        // object, a newly created instance of this fragment reads it back too.
        bundle = Bundle().apply {
            putParcelable(
                "SCROLL",
                binding.hostMenuRecycler.layoutManager?.onSaveInstanceState()
            )
        }
    }


    override fun onResume() {
        super.onResume()
        // Guards against resuming before onCreateView has assigned binding.
        if (::binding.isInitialized) {
            bundle?.also {
                // If the layout manager was null at pause, the stored value is null and nothing is
                // restored.
                it.getParcelable<Parcelable>("SCROLL")?.also { state ->
                    binding.hostMenuRecycler.layoutManager?.onRestoreInstanceState(state)
                }
            }
        }
    }


    /**
     * Injected lazily by Koin; only its access token is read, when building the organize URL.
     */
    private val pref: SharedPreferences by inject()

    companion object {
        // Process-wide and null until the first onPause, so the first onResume restores nothing.
        var bundle: Bundle? = null
    }

}
