/*
 * Shows a screen for reporting a chat channel. It previews the screenshot from the navigation
 * arguments and sends the report through ReportChatViewModel when the send button is tapped. The
 * view model is built lazily from the channelUrl and screenshot arguments, so those arguments must
 * be set before onViewCreated first reads it. When the view model signals completion, the screen
 * shows a confirmation alert and leaves; errors and loading go through the base fragment's
 * helpers.
 */
package com.obvonor.ui.home.chat.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.FragmentReportChatBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.checkAlert
import com.obvonor.ui.home.HomeActivity

import kotlin.LazyThreadSafetyMode

import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class ReportChatFragment : ObvonorFragment() {

    private lateinit var binding: FragmentReportChatBinding
    private val args: ReportChatFragmentArgs by navArgs()
    /**
     * NONE skips locking because the shown code reads the view model only from onViewCreated and
     * click listeners, which run on the main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ReportChatViewModel> {
            parametersOf(args.channelUrl, args.screenshot)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReportChatBinding.inflate(
            layoutInflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // Binding to the view lifecycle rather than the fragment lets data binding stop observing
        // once the view is destroyed, even if the fragment instance lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        (requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            navController.popBackStack()
        }

        setupErrorWithBaseViewModel(viewModel)
        setupLoadingWithBaseViewModel(viewModel)

        // Each emission of onCompleted shows the alert and then pops this screen, so the report
        // flow ends only when the view model reports success.
        collectWhenStarted(viewModel.onCompleted) {
            checkAlert(getString(R.string.chat_report_completed))
            popBackStack()
        }

        Glide.with(
            requireContext()
        ).load(
            args.screenshot
        ).into(
            binding.screenshot
        )

        binding.sendButton.setOnClickListener {
            viewModel.send()
        }
    }
}
