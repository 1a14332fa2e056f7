/*
 * Runs a survey screen one question at a time. On creation it loads one survey from the
 * repository, then tracks the chosen answer ids for each question id and the index of the question
 * on screen. Private mutable flows hold this state and are exposed read-only through lazily
 * started flows, from which canGoBack and canSubmit are derived. onAnswerSelected needs the survey
 * to be loaded first. onSubmit moves to the next question, or on the last one sends the answers
 * and emits a one-off event.
 */
package com.obvonor.ui.survey

import androidx.lifecycle.viewModelScope
import com.obvonor.model.Survey
import com.obvonor.model.SurveyQuestionType
import com.obvonor.network.DataSuccess
import com.obvonor.network.Success
import com.obvonor.repos.SurveyRepository
import com.obvonor.ui.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SurveyViewModel(
    private val surveyRepository: SurveyRepository
) : BaseViewModel() {

    private val _survey = MutableStateFlow<Survey?>(null)
    val survey: StateFlow<Survey?> = _survey.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        null
    )

    /**
     * Keyed by question id; a key is present only while at least one answer is chosen, which
     * canSubmit relies on.
     */
    private val _answers = MutableStateFlow<Map<String, List<String>>>(emptyMap())
    val answers: StateFlow<Map<String, List<String>>> = _answers.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        emptyMap(),
    )
    private val _submitLoading = MutableStateFlow<Boolean>(false)
    val submitLoading: StateFlow<Boolean> = _submitLoading.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        false
    )
    private val _currentQuestion = MutableStateFlow(0)
    val currentQuestion: StateFlow<Int> = _currentQuestion.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        0
    )

    val canGoBack = _currentQuestion.map { it != 0 }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        false
    )

    // On the last question every question must be answered, otherwise only the current one.
    val canSubmit = combine(
        answers,
        survey.filterNotNull(),
        currentQuestion
    ) { map, survey, questionIndex ->
        if (questionIndex + 1 == survey.questions.size)
            // With 3 questions at index 2, all three ids must be present; at index 0 only the
            // first question's id is checked.
            survey.questions.all { map.containsKey(it.id) }
        else
            map.containsKey(survey.questions[questionIndex].id)
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * No replay, so an event emitted before anyone collects onSubmitted is dropped.
     */
    private val _onSubmitted = MutableSharedFlow<Any>()
    val onSubmitted: SharedFlow<Any> = _onSubmitted.shareIn(viewModelScope, SharingStarted.Lazily)

    init {
        viewModelScope.launch {
            val res = doCallWithLoading { surveyRepository.getSurvey() }
            // On any other result the survey stays null, so canSubmit never emits past its initial
            // false.
            if (res is DataSuccess) _survey.emit(res.data)
        }
    }

    fun onAnswerSelected(answerId: String) = viewModelScope.launch {
        val answers = _answers.value.toMutableMap()
        // Throws if the survey is not loaded or no question owns answerId.
        val question = _survey.value!!.questions.first { q ->
            q.answers.any { it.id == answerId }
        }
        val selected = answers[question.id]
        when (question.type) {
            SurveyQuestionType.Single -> answers[question.id] = listOf(answerId)
            SurveyQuestionType.Multiple -> {
                // Toggle the answer in the question's selection
                if (selected != null) {
                    if (!selected.contains(answerId)) {
                        answers[question.id] = selected.toMutableList().apply { add(answerId) }
                    } else if (selected.size == 1) {
                        // Removing the key rather than keeping an empty list makes the question
                        // count as unanswered again; for example, selecting b from [b] drops the
                        // entry.
                        answers.remove(question.id)
                    } else {
                        answers[question.id] = selected.toMutableList()
                            .apply { remove(answerId) }
                    }
                } else {
                    answers[question.id] = listOf(answerId)
                }
            }
            else -> {}
        }
        // A fresh map is emitted, so the previous state value is never mutated.
        _answers.emit(answers)
    }

    // Moves to the next question, or sends the answers when on the last one.
    fun onSubmit() = viewModelScope.launch {
        // With 3 questions, index 1 advances to 2, while index 2 sends the answers; with no survey
        // the bound is -1, so it sends.
        if (currentQuestion.value < (survey.value?.questions?.size ?: 0) - 1) {
            _currentQuestion.emit(currentQuestion.value + 1)
        } else {
            val res = doCallWithLoading(_submitLoading) { surveyRepository.sendAnswers(answers.value) }
            if (res is Success) _onSubmitted.emit(Any())
        }
    }

    fun onBack() = viewModelScope.launch {
        // No lower bound here; canGoBack is false at index 0.
        _currentQuestion.emit(currentQuestion.value - 1)
    }
}
