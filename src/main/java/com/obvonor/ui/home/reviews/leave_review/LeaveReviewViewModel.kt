/*
 * Runs a multi-step review form for one experience. On creation it loads question steps, adds a
 * feedback step at the end and opens step 0. Answers are kept in a map keyed by question id, and
 * skipping a question step removes that step's answers. Navigation does nothing until steps have
 * loaded and stays within the list bounds. Submitting posts all answers with the feedback text. On
 * success it refreshes pending reviews and emits whether the answers were positive.
 */
package com.obvonor.ui.home.reviews.leave_review

import androidx.lifecycle.viewModelScope
import com.obvonor.model.Experience
import com.obvonor.model.ReviewAnswer
import com.obvonor.model.ReviewBooleanAnswer
import com.obvonor.model.ReviewQuestionsStep
import com.obvonor.model.ReviewRatingAnswer
import com.obvonor.model.ReviewStep
import com.obvonor.network.DataSuccess
import com.obvonor.network.Success
import com.obvonor.repos.ReviewsRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

val VALID_REVIEW_LENGTH_INTERVAL = 16..250

class LeaveReviewViewModel(
    private val reviewsRepository: ReviewsRepository,
    private val userRepository: UserRepository,
    private val event: Experience
) : BaseViewModel() {

    private val _reviewSteps = MutableStateFlow<List<ReviewStep>?>(null)
    /**
     * A null value means the steps have not loaded yet.
     */
    val reviewSteps: StateFlow<List<ReviewStep>?> = _reviewSteps.stateIn(viewModelScope, SharingStarted.Lazily, null)

    private val _answers = MutableStateFlow<Map<String, ReviewAnswer>>(mapOf())
    val answers: StateFlow<Map<String, ReviewAnswer>> = _answers.stateIn(viewModelScope, SharingStarted.Lazily, mapOf())

    private val _currentStep = MutableStateFlow<Int?>(null)
    /**
     * This stays null until fetchSteps succeeds, and all three navigation methods return early
     * while it is null.
     */
    val currentStep: StateFlow<Int?> = _currentStep.stateIn(viewModelScope, SharingStarted.Lazily, null)

    private val _submitLoading = MutableStateFlow(false)
    val submitLoading: StateFlow<Boolean> = _submitLoading.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * This flow has no replay, so a result emitted while nothing collects onSubmitted is not
     * delivered later.
     */
    private val _onSubmitted = MutableSharedFlow<Boolean>()
    val onSubmitted: SharedFlow<Boolean> = _onSubmitted.shareIn(viewModelScope, SharingStarted.Lazily)

    init {
        fetchSteps()
    }

    /**
     * The map keeps one answer per question, so a new answer for the same questionId replaces the
     * old one.
     */
    fun onAnswerUpdated(answer: ReviewAnswer): Job = viewModelScope.launch {
        _answers.emit(
            answers.value.toMutableMap().apply {
                set(answer.questionId, answer)
            }
        )
    }

    fun submit(feedback: String): Job = viewModelScope.launch {
        val result = doCallWithLoading(_submitLoading) {
            reviewsRepository.postReview(event.id, _answers.value.map { it.value }, feedback)
        }

        // Any result other than Success ends here, so nothing is refreshed or emitted.
        if (result !is Success) return@launch

        // Keep pending reviews up do date
        userRepository.updatePendingReviews()

        // Positive when every rating is at least 4 and every yes/no answer is yes
        val triggerAppleRating = _answers.value.values.all { answer ->
            when (answer) {
                is ReviewRatingAnswer -> answer.value >= 4
                is ReviewBooleanAnswer -> answer.value
                else -> true
            }
        }
        // For example, ratings 5 and 4 with a yes give true, while a single rating of 3 or a no
        // gives false. An empty answer map also gives true.
        _onSubmitted.emit(triggerAppleRating)
    }

    fun onSkipCurrentStep(): Job = viewModelScope.launch {
        val questionSteps = _reviewSteps.value ?: return@launch
        val stepIndex = _currentStep.value ?: return@launch
        val step = questionSteps[stepIndex]
        // Steps that are not question steps move forward without clearing anything.
        if (step is ReviewQuestionsStep) {
            clearAnswers(step.questions.map { it.id })
        }
        // Clearing and advancing run as separate coroutines.
        onNextStep()
    }

    fun onNextStep(): Job = viewModelScope.launch {
        val questionSteps = _reviewSteps.value ?: return@launch
        val stepIndex = _currentStep.value ?: return@launch
        // With three steps, index 2 stays at 2, so the last step cannot be passed.
        _currentStep.emit((stepIndex + 1).coerceAtMost(questionSteps.size - 1))
    }

    fun onPreviousStep(): Job = viewModelScope.launch {
        val stepIndex = _currentStep.value ?: return@launch
        // Index 0 stays at 0.
        _currentStep.emit((stepIndex - 1).coerceAtLeast(0))
    }

    private fun clearAnswers(questionIds: List<String>): Job = viewModelScope.launch {
        _answers.emit(
            answers.value.toMutableMap().apply {
                questionIds.forEach { questionId -> remove(questionId) }
            }
        )
    }

    private fun fetchSteps(): Job = viewModelScope.launch {
        val result = doCallWithLoading {
            reviewsRepository.getReviewQuestions(event.id)
        }
        if (result !is DataSuccess) return@launch

        // Because of type erasure, the cast only checks that the value is a List.
        val steps = result.successValue as? List<ReviewQuestionsStep> ?: return@launch
        // The feedback step comes last, so two question steps give indices 0 and 1 for questions
        // and index 2 for feedback.
        _reviewSteps.emit(steps + FeedbackStep())
        _currentStep.emit(0) // Initial step should be the first step
    }
}
