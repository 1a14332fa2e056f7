/*
 * Shows the credit movement history as a vertical list. The binding is inflated in onCreateView.
 * onActivityCreated then sets up the toolbar and RecyclerView and observes the view model's
 * credits stream. Only successful results are handled here, and each one replaces the adapter's
 * items. The view model comes from Koin's sharedViewModel, so it is scoped to the host activity
 * rather than to this fragment.
 */
package com.obvonor.ui.home.profile.credits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvonor.databinding.CreditsHistoryFragmentBinding
import com.obvonor.model.CreditLogItem
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.home.HomeActivity
import org.koin.android.viewmodel.ext.android.sharedViewModel

class CreditsHistoryFragment : Fragment() {

    /**
     * This is set in onCreateView, and reading it before then throws.
     */
    private lateinit var binding: CreditsHistoryFragmentBinding
    private val viewModel: CreditsHistoryViewModel by sharedViewModel()
    private val navController: NavController by lazy { findNavController() }
    /**
     * The lazy adapter is created once per fragment instance and is reused if the view is
     * recreated.
     */
    private val adapter : CreditFragmentAdapter by lazy { CreditFragmentAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = CreditsHistoryFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.apply {
            (requireActivity() as HomeActivity).setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener {
                navController.popBackStack()
            }

            rvLastMovements.apply {
                layoutManager = LinearLayoutManager(requireContext()).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
                // The qualified this is needed because inside apply, a bare adapter would refer to
                // the RecyclerView's own property.
                adapter = this@CreditsHistoryFragment.adapter
            }
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, which
        // avoids duplicate observers after recreation.
        viewModel.credits().observe(viewLifecycleOwner, ObvonorObserver<List<CreditLogItem>>(
            onDataSuccess = {
                adapter.items = it
            }
        ))
    }
}
