/*
 * Shows an embedded billing form bound to its parent fragment's billing view model. It opens a
 * country picker that passes the chosen country to the view model, and a terms link routed through
 * the home activity.
 */
package com.obvonor.ui.mangopay.billing_data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvonor.databinding.FragmentEmbeddedMangopayBillingDataBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.tOsUrl
import com.obvonor.ui.home.HomeActivity
import com.obvonor.utils.SelectCountryBottomsheet
import org.koin.android.viewmodel.ext.android.getViewModel

class MangopayBillingDataEmbeddedFragment : ObvonorFragment() {
    /**
     * Resolved lazily from the parent fragment's scope, so it is the same instance the parent gets
     * for this type. The first access must come after this fragment is attached to a parent.
     */
    val viewModel: MangopayBillingDataViewModel by lazy { requireParentFragment().getViewModel() }

    private lateinit var binding: FragmentEmbeddedMangopayBillingDataBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEmbeddedMangopayBillingDataBinding.inflate(layoutInflater, container, false)
        binding.lifecycleOwner = this.viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupErrorWithBaseViewModel(viewModel)
        binding.viewModel = viewModel

        binding.country.setOnClickListener {
            SelectCountryBottomsheet { country ->
                viewModel.onCountrySelected(country)
            }.show(requireActivity().supportFragmentManager, "SelectCountryBottomsheet")
        }

        // Only a HomeActivity host routes the terms URL; under any other activity, the tap does
        // nothing.
        binding.termsAndConditions.setOnClickListener {
          (requireActivity() as? HomeActivity)?.router(tOsUrl())
        }
    }
}
