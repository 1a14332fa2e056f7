/*
 * Tracks which question of one like/dislike step is current, starting at 0. onNextQuestion and
 * onPreviousQuestion each launch a coroutine that clamps the new index to the step's range and
 * emits it to the flow the fragment collects; with 3 questions the index stays between 0 and 2.
 */
package com.obvonor.ui.home.reviews.leave_review

import androidx.lifecycle.viewModelScope
import com.obvonor.model.ReviewQuestionsStep
import com.obvonor.ui.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class LeaveReviewQuestionsStepViewModel(
  val step: ReviewQuestionsStep
) : BaseViewModel() {
  private val _currentQuestion = MutableStateFlow(0)

  val currentQuestion: StateFlow<Int> = _currentQuestion.stateIn(viewModelScope, SharingStarted.Lazily, 0)

  fun onNextQuestion(): Job = viewModelScope.launch {
    val nextValue = (currentQuestion.value + 1).coerceIn(0, step.questions.size - 1)
    _currentQuestion.emit(nextValue)
  }

  fun onPreviousQuestion(): Job = viewModelScope.launch {
    val previousValue = (currentQuestion.value - 1).coerceIn(0, step.questions.size - 1)
    _currentQuestion.emit(previousValue)
  }
}
