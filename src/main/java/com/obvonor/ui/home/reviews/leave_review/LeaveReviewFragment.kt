/*
 * Runs a step-by-step review flow for the experience passed in the navigation arguments. The view
 * model is built with that experience and publishes a list of steps and a current step index. The
 * fragment builds a pager adapter when the steps arrive, moves the pager when the index changes,
 * and navigates to a completion screen when the view model reports a submission. Swiping is turned
 * off, so the page changes only when the view model's current step changes.
 */
package com.obvonor.ui.home.reviews.leave_review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obvonor.databinding.FragmentLeaveReviewBinding
import com.obvonor.model.ReviewQuestionType
import com.obvonor.model.ReviewQuestionsStep
import com.obvonor.model.ReviewStep
import com.obvonor.ui.ObvonorFragment
import kotlinx.coroutines.flow.filterNotNull
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LeaveReviewFragment : ObvonorFragment() {
    private lateinit var binding: FragmentLeaveReviewBinding

    private val args by navArgs<LeaveReviewFragmentArgs>()
    /**
     * The experience from the arguments is passed to Koin as a parameter, so the view model is
     * created for that specific experience.
     */
    private val viewModel: LeaveReviewViewModel by viewModel { parametersOf(args.event) }

    /**
     * This reads binding, so it can only run after onCreateView has assigned it.
     */
    override val isLoading: (Boolean) -> Unit = { loading ->
        binding.loading.isVisible = loading
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLeaveReviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupErrorWithBaseViewModel(viewModel)
        setupLoadingWithBaseViewModel(viewModel)

        // Each non-null step list installs a new adapter, which rebuilds every page from that
        // list.
        collectWhenStarted(viewModel.reviewSteps.filterNotNull()) { steps ->
            binding.pager.adapter = LeaveReviewPagerAdapter(steps, this)
        }

        collectWhenStarted(viewModel.currentStep.filterNotNull()) { currentStep ->
            binding.pager.setCurrentItem(currentStep, true)

            val steps = viewModel.reviewSteps.value ?: return@collectWhenStarted
            steps[currentStep]
        }

        // The emitted flag is passed to the completion screen along with the same experience, and
        // decides whether that screen asks for a store review.
        collectWhenStarted(viewModel.onSubmitted) { requestStoreReview ->
            navigate(LeaveReviewFragmentDirections.toReviewCompleted(args.event, requestStoreReview))
        }

        binding.apply {
            closeButton.setOnClickListener { this@LeaveReviewFragment.popBackStack() }
            title.text = args.event.title
            // With swiping disabled, the user can only move between steps by making the view model
            // change currentStep.
            pager.isUserInputEnabled = false
        }
    }

    /**
     * The step list is fixed when the adapter is constructed, so a changed list needs a new
     * adapter.
     */
    private inner class LeaveReviewPagerAdapter(
            private val steps: List<ReviewStep>,
            fragment: Fragment
    ) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = steps.size

        override fun createFragment(position: Int): Fragment {
            val step = steps[position]

            // A questions step whose first question is Rating gets the rating page. An empty
            // questions list gives a null type and falls through to the generic questions page.
            // Any other step type gets the feedback page, which receives no position.
            return if (step is ReviewQuestionsStep) {
                val question = step.questions.firstOrNull()
                if (question?.type == ReviewQuestionType.Rating) {
                    LeaveReviewRatingStepFragment.newInstance(position)
                } else {
                    LeaveReviewQuestionsStepFragment.newInstance(position)
                }
            } else {
                LeaveReviewFeedbackStepFragment()
            }
        }
    }
}
