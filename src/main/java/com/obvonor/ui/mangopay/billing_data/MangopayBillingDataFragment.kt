/*
 * Shows the billing data form bound to its view model, saves on button press and leaves the screen
 * once saving completes. onCreateView assigns the binding that onViewCreated later uses for the
 * toolbar, button and flow collectors.
 */
package com.obvonor.ui.mangopay.billing_data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.obvonor.databinding.FragmentMangopayBillingDataBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.HomeActivity

import kotlin.LazyThreadSafetyMode

import org.koin.android.viewmodel.ext.android.getViewModel

class MangopayBillingDataFragment : ObvonorFragment() {

    /**
     * Created on first access without synchronization, which holds because fragment callbacks run
     * on the main thread.
     */
    private val viewModel: MangopayBillingDataViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MangopayBillingDataViewModel>()
    }
    private lateinit var binding: FragmentMangopayBillingDataBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMangopayBillingDataBinding.inflate(layoutInflater, container, false)
        // Ties data-bound updates to the view lifecycle, not the fragment's, so they stop when the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as HomeActivity).apply {
            setSupportActionBar(binding.toolbar)
            binding.toolbar.setNavigationOnClickListener {
                this@MangopayBillingDataFragment.navController.popBackStack()
            }
        }

        setupErrorWithBaseViewModel(viewModel)

        binding.viewModel = viewModel

        binding.saveButton.setOnClickListener {
            viewModel.save()
        }

        // Each saveComplete emission pops one back stack entry.
        collectWhenStarted(viewModel.saveComplete) {
            findNavController().popBackStack()
        }

        collectWhenStarted(viewModel.loading) {
            binding.saveButton.setLoading(it)
        }
    }
}
