/*
 * Shows one step of like/dislike review questions as a vertical list in which only the current
 * question is fully opaque and answerable. A tap goes through the adapter callback to the
 * LeaveReviewViewModel shared via the parent fragment, then advances this step's own view model.
 * The fragment observes the shared answers map to rebuild the rows, and it swaps the stepper for
 * the continue button once every question of the step has an answer. The current-question index
 * drives list scrolling, padding, header visibility and which rows get a status-only rebind.
 */
package com.obvonor.ui.home.reviews.leave_review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.R
import com.obvonor.databinding.FragmentLeaveReviewQuestionsStepBinding
import com.obvonor.databinding.ItemLeaveReviewQuestionBinding
import com.obvonor.model.ReviewBooleanAnswer
import com.obvonor.model.ReviewQuestion
import com.obvonor.model.ReviewQuestionsStep
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.MarginItemDecoration
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Alpha for rows other than the current question; the current row is drawn at 1.
 */
private const val REDUCED_ITEMS_ALPHA = .7f

private const val STEP_INDEX_KEY = "STEP_INDEX"

class LeaveReviewQuestionsStepFragment : ObvonorFragment() {

    private lateinit var binding: FragmentLeaveReviewQuestionsStepBinding
    override val logThisFragmentScreenView: Boolean = false

    /**
     * Taken from the parent fragment, so every step fragment under that parent shares one review
     * view model and its answers.
     */
    private val reviewViewModel: LeaveReviewViewModel by lazy {
        requireParentFragment().getViewModel()
    }

    private val stepIndex: Int get() = requireArguments().getInt("STEP_INDEX")

    /**
     * Picks the step at stepIndex from the shared steps; the steps must already be loaded and that
     * entry must be a ReviewQuestionsStep, or the non-null assertion or the cast throws.
     */
    private val viewModel: LeaveReviewQuestionsStepViewModel by viewModel { parametersOf(reviewViewModel.reviewSteps.value!![stepIndex] as ReviewQuestionsStep) }

    /**
     * Records the answer in the shared view model, then moves to the next question; on the last
     * question the index stays where it is.
     */
    private val adapter = QuestionAdapter { questionId, like ->
        reviewViewModel.onAnswerUpdated(ReviewBooleanAnswer(questionId, like))
        viewModel.onNextQuestion()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentLeaveReviewQuestionsStepBinding.inflate(inflater, container, false).apply {
        binding = this
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Keeps only answers whose key is a question id of this step. Example: with 3 questions
        // and 2 matching answers the stepper stays visible; the third answer hides it and shows
        // continue.
        collectWhenCreated(reviewViewModel.answers) { answers ->
            val overridePreviousAnswers = answers
                .filter { viewModel.step.questions.any { question -> question.id == it.key } }

            val allQuestionsAnswered = viewModel.step.questions.size == overridePreviousAnswers.size
            binding.stepper.visibility = if (allQuestionsAnswered) View.GONE else View.VISIBLE
            binding.continueButton.visibility = if (allQuestionsAnswered) View.VISIBLE else View.GONE
            // Each row pairs a question with its answer, or with null when there is no answer or
            // it is not a ReviewBooleanAnswer.
            adapter.items = viewModel.step
                .questions
                .map { question -> question to (overridePreviousAnswers[question.id] as? ReviewBooleanAnswer) }
        }

        // Padding is set before scrolling so the scroll works on the padded list; rows around the
        // new index are then rebound so their alpha and enabled state follow.
        collectWhenStarted(viewModel.currentQuestion) { questionIndex ->
            updatePagerPadding()
            binding.titleContainer.visibility = if (questionIndex == 0) View.VISIBLE else View.GONE
            binding.questionsList.scrollToPosition(questionIndex)
            adapter.notifySelectedChanged(questionIndex)
        }

        binding.buttonUp.setOnClickListener { viewModel.onPreviousQuestion() }
        binding.buttonDown.setOnClickListener { viewModel.onNextQuestion() }
        // Continue only advances the shared flow; the answers were already stored on each tap.
        binding.continueButton.setOnClickListener { reviewViewModel.onNextStep() }
        binding.title.visibility = if (viewModel.step.title != null) View.VISIBLE else View.GONE
        binding.title.text = viewModel.step.title
        binding.description.visibility = if (viewModel.step.description != null) View.VISIBLE else View.GONE
        binding.description.text = viewModel.step.description

        binding.questionsList.adapter = adapter
        binding.questionsList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.questionsList.addItemDecoration(MarginItemDecoration(resources.getDimension(R.dimen.margin_normal)))
        binding.questionsList.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            // Intercepts drag gestures so the list cannot be scrolled by hand
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean =
                e.action == MotionEvent.ACTION_MOVE
        })
    }

    // Pads the list so the current question can be scrolled to the top
    private fun updatePagerPadding() {
        // On the first question only the bottom is padded, by the list height minus the tallest
        // row, e.g. 1200 - 400 = 800 px. This is skipped while maxItemsHeight is still 0 because
        // no row has been measured.
        if (viewModel.currentQuestion.value == 0) {
            adapter.maxItemsHeight.takeIf { it > 0 }?.let { maxHeight ->
                val offset = binding.questionsList.height - maxHeight
                binding.questionsList.setPadding(0, 0, 0, offset)
            }
        } else {
            // Later questions get one tallest-row height of padding at both top and bottom.
            binding.questionsList.setPadding(0, adapter.maxItemsHeight, 0, adapter.maxItemsHeight)
        }
    }

    private inner class QuestionAdapter(
        private val onAnswered: (String, Boolean) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Marker payload; a bind that carries it updates only alpha and enabled state instead of a
         * full rebind.
         */
        private val itemStatusChangePayload = object {}

        /**
         * Largest row height seen so far, raised after each row is laid out; stays 0 until then.
         */
        var maxItemsHeight: Int = 0

        /**
         * Computes the diff against the old list on the calling thread before replacing it, then
         * dispatches the changes so only changed rows rebind.
         */
        var items: List<Pair<ReviewQuestion, ReviewBooleanAnswer?>> = listOf()
            set(value) {
                val diffCallback = QuestionDiffUtil(field, value)
                val diffResult = DiffUtil.calculateDiff(diffCallback)
                field = value
                diffResult.dispatchUpdatesTo(this)
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = QuestionViewHolder(ItemLeaveReviewQuestionBinding.inflate(layoutInflater, parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            val justChangeStatus = payloads.contains(itemStatusChangePayload)
            (holder as QuestionViewHolder).bind(items[position], position, justChangeStatus)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            (holder as QuestionViewHolder).bind(items[position], position, false)

        /**
         * Rebinds the selected row and its neighbours with the status payload. Example: with 5
         * items, newSelected 2 gives positions 1 to 3 and newSelected 0 gives 0 to 1.
         */
        fun notifySelectedChanged(newSelected: Int) {
            val from = (newSelected - 1).coerceIn(0, items.size)
            val to = (newSelected + 1).coerceIn(0, items.size)
            if (from <= to) {
                (from..to).forEach { position -> notifyItemChanged(position, itemStatusChangePayload) }
            }
        }

        private inner class QuestionViewHolder(
            val binding: ItemLeaveReviewQuestionBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(item: Pair<ReviewQuestion, ReviewBooleanAnswer?>, position: Int, justTransform: Boolean) {
                val isSelected = viewModel.currentQuestion.value == position

                binding.root.transform(isSelected, justTransform)

                binding.like.isEnabled = viewModel.currentQuestion.value == position
                binding.dislike.isEnabled = viewModel.currentQuestion.value == position
                // Status-only rebinds stop here and keep the text and listeners from the last full
                // bind.
                if (justTransform) return

                // The shown number is the item's 1-based index in the list.
                binding.questionNumber.text = getString(R.string.leave_review_question_number, items.indexOf(item) + 1)
                binding.questionText.text = item.first.title
                binding.questionDescription.text = item.first.description

                // A null answer leaves both buttons unselected.
                binding.like.itemSelected = item.second?.value == true
                binding.dislike.itemSelected = item.second?.value == false

                binding.like.setOnClickListener { onAnswered.invoke(item.first.id, true) }
                binding.dislike.setOnClickListener { onAnswered.invoke(item.first.id, false) }
                // Height is read in a posted task because the row is not yet laid out during bind.
                binding.root.post { maxItemsHeight = maxOf(maxItemsHeight, binding.root.height) }
            }

            private fun View.transform(isSelected: Boolean, justChange: Boolean) {
                val alpha = if (isSelected) 1f else REDUCED_ITEMS_ALPHA
                // Status changes fade over 200 ms; full binds, including recycled rows, set alpha
                // at once.
                if (justChange) {
                    post {
                        animate()
                            .alpha(alpha)
                            .setDuration(200)
                            .start()
                    }
                } else {
                    setAlpha(alpha)
                }
            }
        }

        inner class QuestionDiffUtil(
            private val oldList: List<Pair<ReviewQuestion, ReviewBooleanAnswer?>>,
            private val newList: List<Pair<ReviewQuestion, ReviewBooleanAnswer?>>
        ) : DiffUtil.Callback() {

            override fun getOldListSize(): Int = oldList.size

            override fun getNewListSize(): Int = newList.size

            /**
             * Rows match by question id, so a new answer updates a row in place rather than
             * replacing it.
             */
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldList[oldItemPosition].first.id == newList[newItemPosition].first.id
            }

            /**
             * Compares the whole pair, so a changed answer counts as changed content.
             */
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldList[oldItemPosition] == newList[newItemPosition]
            }

        }
    }

    companion object {
        /**
         * The only code here that sets STEP_INDEX, which stepIndex requires.
         */
        fun newInstance(stepIndex: Int) = LeaveReviewQuestionsStepFragment().apply {
            arguments = bundleOf(
                "STEP_INDEX" to stepIndex
            )
        }
    }
}
