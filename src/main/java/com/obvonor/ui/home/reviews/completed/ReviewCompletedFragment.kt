/*
 * Shows the end screen of a completed review with the event's title. The close, finish and
 * participants buttons each go through an optional store-review prompt before they leave the
 * screen. Both the event and the prompt flag come from the navigation arguments, and the view
 * model is only passed to the base error handling. The binding is created in onCreateView, and
 * onViewCreated then fills it and attaches the listeners.
 */
package com.obvonor.ui.home.reviews.completed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvonor.databinding.FragmentReviewCompletedBinding
import com.obvonor.ui.ObvonorFragment
import com.google.android.play.core.review.ReviewManagerFactory
import androidx.navigation.fragment.navArgs
import org.koin.android.viewmodel.ext.android.viewModel

class ReviewCompletedFragment : ObvonorFragment() {

    private val viewModel: ReviewCompletedViewModel by viewModel()

    private val args: ReviewCompletedFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentReviewCompletedBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentReviewCompletedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupErrorWithBaseViewModel(viewModel)

        binding.eventTitle.setText(args.event.title)
        // Close and finish behave the same, and both pop back after the optional prompt.
        binding.closeButton.setOnClickListener { maybeRequestStoreReviewAndDo { popBackStack() } }
        binding.finishButton.setOnClickListener { maybeRequestStoreReviewAndDo { popBackStack() } }
        binding.participantsButton.setOnClickListener {
            maybeRequestStoreReviewAndDo {
                navigate(ReviewCompletedFragmentDirections.toPeopleMet(args.event))
            }
        }
    }

    // Shows the in-app store review flow first when requested, then runs onDone either way.
    private fun maybeRequestStoreReviewAndDo(onDone: () -> Unit) {
        if (args.requestStoreReview) {
            val manager = ReviewManagerFactory.create(requireContext())
            // The request is asynchronous, so onDone runs later from this callback rather than
            // right away.
            manager.requestReviewFlow().addOnCompleteListener { requestResult ->
                if (requestResult.isSuccessful) {
                    // The completion listener fires whether the launch succeeds or fails, so
                    // navigation goes ahead either way.
                    manager
                        .launchReviewFlow(requireActivity(), requestResult.result)
                        .addOnCompleteListener { onDone() }
                } else {
                    // A failed review request still runs onDone, so the button press is not lost.
                    onDone()
                }
            }
        } else {
            onDone()
        }
    }
}
