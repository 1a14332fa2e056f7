/*
 * Lets the user search for an address. Typing in the address field calls findAddress on a view
 * model scoped to the host activity, and each suggestedAddresses emission fills the list. Tapping
 * a suggestion asks the view model to reverse geocode it. When selectedAddress then emits, the
 * screen pops itself off the back stack. Because isAddressNew starts false, a selectedAddress
 * value delivered while no suggestion has yet been tapped here does not close the screen.
 */
package com.obvonor.ui.home.profile.invoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvonor.R
import com.obvonor.databinding.FragmentInvoiceAddressBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.TimerTextWatcher
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialSharedAxis
import org.koin.android.viewmodel.ext.android.sharedViewModel

private const val TAG = "InvoiceAddressFragment"

class InvoiceAddressFragment : ObvonorFragment() {
    private lateinit var binding: FragmentInvoiceAddressBinding
    internal val invoiceDataViewModel : InvoiceDataViewModel by sharedViewModel()
    /**
     * This is lazy so the click lambda can reach the shared view model, and one adapter instance
     * is kept for the whole life of the fragment, even across view recreation.
     */
    private val addressAdapter: AddressAdapter by lazy {
        AddressAdapter {
            invoiceDataViewModel.reverseGeocodeAddress(it)
            isAddressNew = true
        }
    }
    // Set once the user picks a suggestion, so only that selection closes the screen
    internal var isAddressNew : Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transitions are set in onCreate so they are in place before the fragment's view
        // enters.
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            scrimColor = requireContext().getColor(R.color.onboarding_background)
        }
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentInvoiceAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvPositions.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPositions.adapter = addressAdapter

        invoiceDataViewModel.suggestedAddresses.observe(viewLifecycleOwner, getObserver {
            addressAdapter.items = it
        })

        // Observing with viewLifecycleOwner removes this observer when the view is destroyed, so
        // popBackStack is never called from a stale view.
        invoiceDataViewModel.selectedAddress.observe(viewLifecycleOwner){
            if(isAddressNew)
                navController.popBackStack()
        }

        // Each text change reaches findAddress with the field's current text through
        // TimerTextWatcher, which is given the fragment's lifecycleScope to run in.
        binding.address.addTextChangedListener(
            TimerTextWatcher(
                scope = lifecycleScope,
                onTextChanged = { invoiceDataViewModel.findAddress(it.toString()) })
        )
    }
}
