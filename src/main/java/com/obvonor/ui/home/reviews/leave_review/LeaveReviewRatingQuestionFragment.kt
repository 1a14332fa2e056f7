/*
 * Shows one rating question of a rating step: a 0 to 5 rating with an emoji animation and a
 * description, plus a comment field that may be hidden, optional or mandatory. The shared review
 * view model comes from the grandparent fragment and the step view model from the parent, so this
 * fragment must sit two levels below the review fragment. A stored answer for the question is
 * pushed back into its view model. The next button stores the rating and comment in the shared
 * answers and advances the step, while back only moves the step.
 */
package com.obvonor.ui.home.reviews.leave_review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.obvonor.R
import com.obvonor.databinding.FragmentLeaveReviewRatingQuestionBinding
import com.obvonor.model.ReviewRatingAnswer
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.utils.KeyboardScroller
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

private const val QUESTION_INDEX_KEY = "QUESTION_INDEX"

class LeaveReviewRatingQuestionFragment : ObvonorFragment() {

    override val logThisFragmentScreenView: Boolean = false
    /**
     * Two levels up: the parent hosts the rating step and the grandparent holds the review-wide
     * answers.
     */
    private val reviewViewModel: LeaveReviewViewModel by lazy { requireParentFragment().requireParentFragment().getViewModel() }
    private val stepViewModel: LeaveReviewRatingStepViewModel by lazy { requireParentFragment().getViewModel() }
    /**
     * The question at this fragment's index in the step's questions; an index outside that list
     * throws when the view model is first created.
     */
    private val viewModel: LeaveReviewRatingQuestionViewModel by viewModel { parametersOf(stepViewModel.step.questions[questionIndex]) }
    private lateinit var binding: FragmentLeaveReviewRatingQuestionBinding
    /**
     * Built with the scroll view and the character counter; active only between onResume and
     * onPause.
     */
    private lateinit var keyboardScroller: KeyboardScroller

    /**
     * Read from the arguments on every access; newInstance sets it.
     */
    private val questionIndex: Int
        get() = requireArguments().getInt(QUESTION_INDEX_KEY)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLeaveReviewRatingQuestionBinding.inflate(inflater, container, false)
        keyboardScroller = KeyboardScroller(requireActivity(), binding.scrollView, binding.charactersCounter)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        viewModel.rating.collectWhenStarted {
            // Each value from 1 to 5 has its own description and emoji, 0 shows the empty-state
            // description, and any other value leaves the views as they were.
            when (it) {
                0 -> {
                    binding.emptyRatingDescription.visibility = View.VISIBLE
                    binding.ratingDescription.visibility = View.GONE
                    binding.emoji.setAnimation(R.raw.emoji_empty)
                    binding.emoji.playAnimation()
                }
                1 -> {
                    binding.emptyRatingDescription.visibility = View.GONE
                    binding.ratingDescription.text = getString(R.string.leave_review_rating_description_1)
                    binding.ratingDescription.visibility = View.VISIBLE
                    binding.emoji.setAnimation(R.raw.emoji_disgusted)
                    binding.emoji.playAnimation()
                }
                2 -> {
                    binding.emptyRatingDescription.visibility = View.GONE
                    binding.ratingDescription.text = getString(R.string.leave_review_rating_description_2)
                    binding.ratingDescription.visibility = View.VISIBLE
                    binding.emoji.setAnimation(R.raw.emoji_sad)
                    binding.emoji.playAnimation()
                }
                3 -> {
                    binding.emptyRatingDescription.visibility = View.GONE
                    binding.ratingDescription.text = getString(R.string.leave_review_rating_description_3)
                    binding.ratingDescription.visibility = View.VISIBLE
                    binding.emoji.setAnimation(R.raw.emoji_neutral)
                    binding.emoji.playAnimation()
                }
                4 -> {
                    binding.emptyRatingDescription.visibility = View.GONE
                    binding.ratingDescription.text = getString(R.string.leave_review_rating_description_4)
                    binding.ratingDescription.visibility = View.VISIBLE
                    binding.emoji.setAnimation(R.raw.emoji_smiling)
                    binding.emoji.playAnimation()
                }
                5 -> {
                    binding.emptyRatingDescription.visibility = View.GONE
                    binding.ratingDescription.text = getString(R.string.leave_review_rating_description_5)
                    binding.ratingDescription.visibility = View.VISIBLE
                    binding.emoji.setAnimation(R.raw.emoji_star_eyes)
                    binding.emoji.playAnimation()
                }
            }
        }

        viewModel.isCommentMandatory.collectWhenStarted {
            // null hides the whole comment section; true and false both show the field and differ
            // only in which title is visible.
            when (it) {
                null -> {
                    binding.mandatoryReviewTitle.visibility = View.GONE
                    binding.optionalReviewTitle.visibility = View.GONE
                    binding.reviewInstructions.visibility = View.GONE
                    binding.reviewEditText.visibility = View.GONE
                }
                true -> {
                    binding.mandatoryReviewTitle.visibility = View.VISIBLE
                    binding.optionalReviewTitle.visibility = View.GONE
                    // Instructions appear only when the question has a non-empty description.
                    binding.reviewInstructions.visibility = if (viewModel.question.description.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.reviewEditText.visibility = View.VISIBLE
                }
                false -> {
                    binding.mandatoryReviewTitle.visibility = View.GONE
                    binding.optionalReviewTitle.visibility = View.VISIBLE
                    binding.reviewInstructions.visibility = if (viewModel.question.description.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.reviewEditText.visibility = View.VISIBLE
                }
            }
        }

        viewModel.isCommentValid.collectWhenStarted {
            // The counter uses the normal text color while the comment is valid and the error
            // color otherwise.
            binding.charactersCounter.setTextColor(ContextCompat.getColor(requireContext(), if (it) R.color.text_L3 else R.color.error))
        }

        // Restore a previously given answer for this question
        reviewViewModel.answers.collectWhenStarted { answers ->
            (answers[viewModel.question.id] as? ReviewRatingAnswer)?.let {
                viewModel.rating.emit(it.value)
                viewModel.comment.emit(it.comment ?: "")
            }
        }

        binding.questionNumber.text = getString(R.string.leave_review_question_number, questionIndex + 1)
        binding.questionText.text = viewModel.question.title
        binding.reviewInstructions.text = viewModel.question.description

        // Saves the current rating and comment before advancing, so the answer is in the shared
        // map whichever question comes next.
        binding.nextButton.setOnClickListener {
            reviewViewModel.onAnswerUpdated(ReviewRatingAnswer(viewModel.question.id, viewModel.rating.value, viewModel.comment.value))
            stepViewModel.onNextQuestion()
        }

        // Back saves nothing, so edits made since the last next tap are not in the shared answers.
        binding.backButton.setOnClickListener { stepViewModel.onPreviousQuestion() }
    }

    override fun onResume() {
        super.onResume()
        // Registered here and unregistered in onPause, so keyboard handling runs only while the
        // fragment is resumed.
        keyboardScroller.register()
    }

    override fun onPause() {
        super.onPause()
        keyboardScroller.unregister()
    }

    companion object {
        private const val QUESTION_INDEX_KEY = "QUESTION_INDEX"

        /**
         * The only code here that sets the question index argument.
         */
        fun newInstance(questionIndex: Int) = LeaveReviewRatingQuestionFragment().apply {
            arguments = bundleOf(QUESTION_INDEX_KEY to questionIndex)
        }
    }
}
