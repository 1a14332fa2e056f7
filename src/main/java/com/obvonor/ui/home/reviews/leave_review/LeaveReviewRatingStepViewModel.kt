/*
 * Tracks which question of one review step is shown and turns moves past either end into
 * step-change events. onNextQuestion and onPreviousQuestion launch in viewModelScope, read
 * currentQuestion, and either emit a new index or fire onNextStep or onPreviousStep for the
 * fragment to forward.
 */
package com.obvonor.ui.home.reviews.leave_review

import androidx.lifecycle.viewModelScope
import com.obvonor.model.ReviewQuestionsStep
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

class LeaveReviewRatingStepViewModel(
    val step: ReviewQuestionsStep
) : BaseViewModel() {

    private val _currentQuestion = MutableStateFlow(0)
    /**
     * Sharing starts when this flow is first collected, and its value is 0 until then.
     */
    val currentQuestion: StateFlow<Int> = _currentQuestion.stateIn(viewModelScope, SharingStarted.Lazily, 0)

    private val _onNextStep = MutableSharedFlow<Unit>()
    /**
     * The flow has no replay, so an event emitted before anything collects it is lost.
     */
    val onNextStep: SharedFlow<Unit> = _onNextStep.shareIn(viewModelScope, SharingStarted.Lazily)

    private val _onPreviousStep = MutableSharedFlow<Unit>()
    val onPreviousStep: SharedFlow<Unit> = _onPreviousStep.shareIn(viewModelScope, SharingStarted.Lazily)

    fun onNextQuestion(): Job = viewModelScope.launch {
        // With three questions at index 2, 2 + 1 equals 3, so the step ends instead of the index
        // advancing; at index 0 the index becomes 1.
        if (currentQuestion.value + 1 == step.questions.size) {
            _onNextStep.emit(Unit)
        } else {
            // coerceIn keeps the index within 0 to size - 1.
            _currentQuestion.emit((currentQuestion.value + 1).coerceIn(0, step.questions.size - 1))
        }
    }

    fun onPreviousQuestion(): Job = viewModelScope.launch {
        // Going back from the first question leaves the step instead of moving the index below 0.
        if (currentQuestion.value == 0) {
            _onPreviousStep.emit(Unit)
        } else {
            _currentQuestion.emit((currentQuestion.value - 1).coerceIn(0, step.questions.size - 1))
        }
    }
}
