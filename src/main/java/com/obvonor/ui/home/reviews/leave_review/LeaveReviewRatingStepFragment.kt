/*
 * Shows one questions step of the review flow as a pager with one page per question. The step is
 * looked up by the index stored in this fragment's arguments, from the reviewSteps of the parent
 * fragment's LeaveReviewViewModel, and handed to a LeaveReviewRatingStepViewModel. The pager then
 * follows that view model's current question index. When the step view model reports moving past
 * the first or last question, the fragment forwards this to the parent's onPreviousStep or
 * onNextStep. It must be hosted inside a parent fragment whose view model already holds the steps.
 */
package com.obvonor.ui.home.reviews.leave_review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obvonor.databinding.FragmentLeaveReviewRatingStepBinding
import com.obvonor.model.ReviewQuestion
import com.obvonor.model.ReviewQuestionsStep
import com.obvonor.ui.ObvonorFragment
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

private const val STEP_INDEX_KEY = "STEP_INDEX"

class LeaveReviewRatingStepFragment : ObvonorFragment() {

    companion object {
        /**
         * The index goes into the arguments bundle rather than a field, so it is still there when
         * the system recreates the fragment.
         */
        fun newInstance(stepIndex: Int) = LeaveReviewRatingStepFragment().apply {
            arguments = bundleOf(STEP_INDEX_KEY to stepIndex)
        }
    }

    override val logThisFragmentScreenView: Boolean get() = false

    private lateinit var binding: FragmentLeaveReviewRatingStepBinding

    /**
     * Read from the arguments on every access; requireArguments throws if the fragment was built
     * without newInstance.
     */
    private val stepIndex: Int get() = requireArguments().getInt(STEP_INDEX_KEY)

    private val reviewViewModel: LeaveReviewViewModel by lazy {
        requireParentFragment().getViewModel<LeaveReviewViewModel>()
    }

    // The step shown by this page is taken from the parent review flow by its index.
    private val viewModel: LeaveReviewRatingStepViewModel by viewModel {
        // The !! throws if reviewSteps has no value yet, and the cast throws if the step at this
        // index is not a ReviewQuestionsStep.
        parametersOf(reviewViewModel.reviewSteps.value!![stepIndex] as ReviewQuestionsStep)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLeaveReviewRatingStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The pager gets the step's question list only to count pages; each page is created from
        // its position.
        binding.questionsPager.adapter = RatingQuestionsPagerAdapter(viewModel.step.questions, this)

        collectWhenStarted(viewModel.currentQuestion) {
            // Passing true animates the move, so each index change from the view model scrolls the
            // pager smoothly.
            binding.questionsPager.setCurrentItem(it, true)
        }

        collectWhenStarted(viewModel.onNextStep) {
            reviewViewModel.onNextStep()
        }

        collectWhenStarted(viewModel.onPreviousStep) {
            reviewViewModel.onPreviousStep()
        }
    }

    private inner class RatingQuestionsPagerAdapter(
        private val questions: List<ReviewQuestion>,
        fragment: Fragment
    ) : FragmentStateAdapter(fragment) {

        override fun getItemCount() = questions.size

        /**
         * A page receives only its position, not the ReviewQuestion object.
         */
        override fun createFragment(position: Int): Fragment = LeaveReviewRatingQuestionFragment.newInstance(position)
    }
}
