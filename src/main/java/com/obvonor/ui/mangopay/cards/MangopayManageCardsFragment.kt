/*
 * Shows the user's saved cards in a vertical list and lets them delete a card or go on to add one.
 * A tap on a row reaches the adapter callback, which calls `viewModel.deleteCard` with the card's
 * id. The list itself comes only from collecting `viewModel.cards` while the view is started, and
 * each emission replaces the adapter's items. After the add-card screen returns a result under the
 * shared key, `refresh` reloads the cards, and the collector then shows the new list.
 */
package com.obvonor.ui.mangopay.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvonor.R
import com.obvonor.databinding.FragmentMangopayManageCardsBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.MarginItemDecoration
import com.obvonor.ui.home.HomeActivity
import kotlinx.coroutines.flow.filterNotNull
import org.koin.android.viewmodel.ext.android.viewModel

class MangopayManageCardsFragment : ObvonorFragment() {

    private lateinit var binding: FragmentMangopayManageCardsBinding
    private val viewModel: MangopayManageCardsViewModel by viewModel()
    /**
     * The adapter is created once for each fragment instance and is reused when the view is
     * recreated. The lambda reads `viewModel` only at tap time, after the fragment is attached.
     */
    private val adapter = MangopayManageCardsAdapter {
        viewModel.deleteCard(it.id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is registered in `onCreate`, not per view, so it exists once for the fragment and
        // is in place when the add-card screen returns. The key must match the one that screen
        // sets its result under.
        setFragmentResultListener("MANGOPAY_CARD_ADDED_REQUEST_CODE") { _, _ -> viewModel.refresh() }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentMangopayManageCardsBinding.inflate(layoutInflater, container, false)
        // `binding` is lateinit and is set here, so any access before `onCreateView` throws.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { navController.popBackStack() }
        setupErrorWithBaseViewModel(viewModel)
        binding.cards.apply {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            // The medium margin is converted to whole pixels by `toInt`, which truncates, and is
            // added below each item.
            addItemDecoration(
                    MarginItemDecoration(
                        bottom = this@MangopayManageCardsFragment.resources.getDimension(R.dimen.margin_medium).toInt()
                    )
                )
            // The qualified `this` is needed because inside `apply` a bare `adapter` means the
            // RecyclerView's own property.
            adapter = this@MangopayManageCardsFragment.adapter
        }

        binding.addButton.setOnClickListener {
            navigate(MangopayManageCardsFragmentDirections.toAddCard())
        }

        // `filterNotNull` skips null values, so the list is only set once the view model has a
        // response.
        collectWhenStarted(viewModel.cards.filterNotNull()) { response ->
            adapter.items = response.cards
        }
    }
}
