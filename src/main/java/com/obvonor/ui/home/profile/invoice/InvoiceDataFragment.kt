/*
 * A billing-data form screen that fills its fields from a selected address or from saved billing
 * data, and sends them back to be stored. Both view models come from sharedViewModel, so they are
 * shared across the host activity, and a value set on them by another screen shows up here. The
 * fiscal code field is shown only when the country is exactly "IT". Tapping the address field
 * opens the address picker. Save passes all fields to saveBillingData and pops the back stack
 * through the observer built by getObserver.
 */
package com.obvonor.ui.home.profile.invoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.obvonor.R
import com.obvonor.databinding.FragmentInvoiceDataBinding
import com.obvonor.network.notNull
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.auth.location.LocationViewModel
import com.obvonor.ui.home.HomeActivity
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialSharedAxis
import org.koin.android.viewmodel.ext.android.sharedViewModel

class InvoiceDataFragment : ObvonorFragment() {

    private lateinit var binding: FragmentInvoiceDataBinding
    /**
     * Shared across the activity rather than owned by this fragment, so selectedAddress and
     * billingData outlive leaving this screen.
     */
    private val locationViewModel: LocationViewModel by sharedViewModel()
    private val invoiceDataViewModel: InvoiceDataViewModel by sharedViewModel()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentInvoiceDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Exit and enter both slide on the X axis, backward and forward, so going on to the
        // address screen and coming back move in opposite directions.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)

        sharedElementEnterTransition = MaterialContainerTransform().apply {
            scrimColor = requireContext().getColor(R.color.onboarding_background)
        }

        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // no action on location updates
        locationViewModel.userLocation.observe(viewLifecycleOwner) {

        }

        binding.apply {
            // The cast throws if this fragment is hosted by any activity other than HomeActivity.
            val activity = requireActivity() as HomeActivity

            activity.setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener {
                 popBackStack()
            }

            // Sets only the location fields, so a name and surname typed earlier stay. A null
            // address is skipped.
            invoiceDataViewModel.selectedAddress.observe(viewLifecycleOwner){
                it ?: return@observe
                address.setText(it.formatted_address)
                city.setText(it.city)
                provincia.setText(it.region)
                cap.setText(it.postalCode)
                country.setText(it.country)

                // The match is exact and case-sensitive, so "it" or "ITA" hide the fiscal code
                // row.
                if (it.country.isNotBlank() && it.country=="IT"){
                    code.visibility = View.VISIBLE
                    codeLabel.visibility = View.VISIBLE

                }
                else {
                    // Clearing the hidden field means save sends "" as the code for non-Italian
                    // countries.
                    code.setText("")
                    code.visibility = View.GONE
                    codeLabel.visibility = View.GONE
                }
            }

            // Unlike the address observer, this one also sets name, surname and fiscal code.
            // Whichever of the two observers fires last decides what the shared fields show.
            invoiceDataViewModel.billingData.notNull().observe(viewLifecycleOwner){
                it ?: return@observe

                address.setText(it.address)
                city.setText(it.city)
                provincia.setText(it.province)
                cap.setText(it.postal_code)
                country.setText(it.country)
                name.setText(it.name)
                surname.setText(it.surname)

                if (it.country.isNotBlank() && it.country=="IT"){
                    code.visibility = View.VISIBLE
                    codeLabel.visibility = View.VISIBLE
                    code.setText(it.fiscal_code)

                }
                else {
                    code.setText("")
                    code.visibility = View.GONE
                    codeLabel.visibility = View.GONE
                }
            }

            address.setOnClickListener {
                // appBar is tagged "shared_container_bar" so it can act as the shared element for
                // the container transform.
                findNavController().navigate(R.id.invoice_address, null, null, FragmentNavigatorExtras(
                        appBar to "shared_container_bar"
                ))
            }

            save.setOnClickListener {
                // The arguments are positional, in the order name, surname, address, cap, city,
                // province, country, code. Each tap starts a new save and adds a new observer.
                invoiceDataViewModel.saveBillingData(name.text.toString(),
                        surname.text.toString(), address.text.toString(),
                        cap.text.toString(),city.text.toString(),
                    provincia.text.toString(), country.text.toString(),
                    code.text.toString()).observe(viewLifecycleOwner, getObserver {
                  popBackStack()
                })
            }
        }
    }

}

private const val TAG = "InvoiceDataFragment"
