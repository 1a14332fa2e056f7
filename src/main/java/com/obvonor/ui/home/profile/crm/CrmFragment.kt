/*
 * Shows a form bound to CrmViewModel, which is built from this screen's navigation arguments, and
 * sends a request when the primary button is tapped. onCreateView creates the binding that
 * onViewCreated then uses for the toolbar and the button. Each request's result is observed with
 * callbacks for loading, error and success. On success the screen shows an alert and goes back.
 */
package com.obvonor.ui.home.profile.crm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.obvonor.databinding.FragmentCrmBinding
import com.obvonor.model.messageSentInt
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.ticketSentAlert
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CrmFragment : ObvonorFragment() {
    private val args by navArgs<CrmFragmentArgs>()

    /**
     * Koin passes these three values by position, so their order must match the order in which the
     * view model's definition reads them.
     */
    private val viewModel: CrmViewModel by viewModel {
        parametersOf(args.type, args.title, args.additionalInfo)
    }

    /**
     * Assigned in onCreateView; any use before that, including from isLoading, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataBinding: FragmentCrmBinding

    override val isLoading: (Boolean) -> Unit = { isLoading ->
        if (isLoading) {
            dataBinding.primaryButton.setLoading(isLoading)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataBinding = FragmentCrmBinding.inflate(layoutInflater, container, false)
        dataBinding.model = viewModel
        dataBinding.lifecycleOwner = viewLifecycleOwner
        (requireActivity() as? HomeActivity)?.fullScreenOff()
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity() as HomeActivity

        activity.setSupportActionBar(dataBinding.toolbar)
        dataBinding.toolbar.setNavigationOnClickListener {
            navController.popBackStack()
        }

        val binding = dataBinding
        binding.primaryButton.setOnClickListener {
            // Each tap starts a new request with its own observer, tied to the view lifecycle so
            // it stops delivering once the view is destroyed.
            viewModel.sendRequest().observe(viewLifecycleOwner, ObvonorObserver(
                    isLoading = { binding.primaryButton.setLoading(it) },
                    onError = onError,
                    onSuccess = {
                        // Read and shown while still attached: going back detaches this fragment.
                        val message = getString(viewModel.type.messageSentInt)
                        ticketSentAlert(message)
                        this@CrmFragment.activity?.onBackPressed()
                    }
            ))
        }
    }

}

private const val TAG = "CovidFragment"
