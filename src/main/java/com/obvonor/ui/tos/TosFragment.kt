/*
 * Shows the terms the user still has to accept as a non-scrolling checkbox list, backed by a
 * TosViewModel resolved from the parent fragment. Checkbox changes go to the view model's onAccept
 * and the accept button calls onSubmit. When onSubmitted emits, the fragment posts an empty
 * "tos_accepted" result and pops itself off the back stack. While the view exists, back presses
 * are consumed, so accepting or logging out are the ways off this screen.
 */
package com.obvonor.ui.tos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvonor.R
import com.obvonor.databinding.FragmentTosBinding
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.MarginItemDecoration
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.logout
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel

class TosFragment : ObvonorFragment() {
    private lateinit var binding: FragmentTosBinding
    private val userRepository by inject<UserRepository>()
    /**
     * The view model is scoped to the parent fragment so both share one instance; lazy resolution
     * defers requireParentFragment, which throws if called before the fragment is attached under a
     * parent.
     */
    private val viewModel by lazy { requireParentFragment().getViewModel<TosViewModel>() }
    /**
     * The label tap hands the terms URL to the HomeActivity router and does nothing when the host
     * is any other activity.
     */
    private val adapter = TosAdapter(onChecked = { viewModel.onAccept(it) }, onClicked = {
        (requireActivity() as? HomeActivity)?.router(it.url)
   } )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTosBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
            it.lifecycleOwner = viewLifecycleOwner
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Swallow back presses on this screen
                }
            }
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLoadingWithBaseViewModel(viewModel)
        setupErrorWithBaseViewModel(viewModel)

        collectWhenStarted(viewModel.submitLoading) {
            binding.acceptButton.setLoading(it)
        }

        collectWhenStarted(viewModel.onSubmitted) {
            // The key is the same string as TOS_ACCEPTED_REQUEST_CODE.
            setFragmentResult("tos_accepted", bundleOf())
            findNavController().popBackStack()
        }

        // Combine emits only once both flows have produced a value, and null neededTos values are
        // dropped. For example, neededTos [A, B] with accepted containing B yields rows (A, false)
        // and (B, true).
        collectWhenStarted(viewModel.neededTos.filterNotNull().combine(viewModel.acceptedTos){tos, accepted ->
            Pair(tos, accepted)
        }){
            adapter.setItems(it.first.map { tos -> tos to (tos in it.second) })
        }

        binding.tosses.addItemDecoration(MarginItemDecoration(binding.tosses.resources.getDimension(R.dimen.margin_small)))
        binding.tosses.adapter = adapter
        binding.tosses.layoutManager = object : LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically(): Boolean = false // Disable scrolling
        }

        binding.acceptButton.setOnClickListener {
            viewModel.onSubmit()

        }
        binding.logoutButton.setOnClickListener {
            logout(userRepository = userRepository, activity = requireActivity())
        }
    }

}

/**
 * The result key posted on submit; a listener must register with this same string.
 */
const val TOS_ACCEPTED_REQUEST_CODE = "tos_accepted"
