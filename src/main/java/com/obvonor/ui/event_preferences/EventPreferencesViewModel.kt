/*
 * Holds the event-preference options (categories from the "subject" filter, business lines, and
 * four fixed size ranges) together with the user's current selection in _answers. Both option
 * lists come from ConfigRepository flows as SurveyAnswer lists. When categories are non-empty and
 * lines arrive, the stored preference ids seed _answers. onAnswered toggles entries, and
 * answersAreValid and the getters check or split _answers against each option list.
 */
package com.obvonor.ui.event_preferences

import androidx.lifecycle.viewModelScope
import com.obvonor.MyApplication
import com.obvonor.R
import com.obvonor.model.ListMulti
import com.obvonor.model.SurveyAnswer
import com.obvonor.repos.ConfigRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.BaseViewModel
import com.obvonor.utils.emptyIfNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

abstract class EventPreferencesViewModel(
    configRepository: ConfigRepository,
    private val userRepository: UserRepository
) : BaseViewModel() {

    /**
     * Becomes null when "subject" is absent or not a ListMulti, so readers must handle null as
     * well as the empty initial list.
     */
    val categories = configRepository.filters
        .map { it["subject"] as? ListMulti }
        .map { it?.values?.map { vals -> SurveyAnswer(vals.id, vals.label) } }
        .stateIn(viewModelScope, SharingStarted.Lazily, arrayListOf())

    val businessLines = configRepository.lines
        .filterNotNull()
        .map { lines -> lines.values.map { SurveyAnswer(it.id, it.label) } }
        .stateIn(viewModelScope, SharingStarted.Lazily, arrayListOf())

    /**
     * The ids are range strings, and stored preferences are matched against these ids.
     */
    val eventSizes = listOf(
            SurveyAnswer("1-15", MyApplication.getString(R.string.preferred_events_size_small)),
            SurveyAnswer("15-30", MyApplication.getString(R.string.preferred_events_size_medium)),
            SurveyAnswer("30-70", MyApplication.getString(R.string.preferred_events_size_large)),
            SurveyAnswer("70+", MyApplication.getString(R.string.preferred_events_size_big))
    )

    private val _answers = MutableStateFlow<List<SurveyAnswer>>(listOf())
    val answers = _answers.stateIn(viewModelScope, SharingStarted.Lazily, listOf())

    /**
     * The launched block reads categories, businessLines, eventSizes and _answers, so this init
     * must stay below their declarations.
     */
    init {
        populateInitialAnswers()
    }

    // Valid once at least one category, one business line and one event size are selected
    protected val answersAreValid = combine(
        categories.filterNotNull(),
        businessLines,
        _answers
    ) { categories, businessLines, answers ->
        categories.any { it in answers } && businessLines.any { it in answers } && eventSizes.any { it in answers }
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * categories.value may be null, so "== true" treats null as not contained.
     */
    fun getCategoriesAnswers() = _answers.value.filter { categories.value?.contains(it) == true }
    fun getLinesAnswers() = _answers.value.filter { businessLines.value.contains(it) }
    fun getSizesAnswers() = _answers.value.filter { eventSizes.contains(it) }

    /**
     * collectLatest reruns whenever the options change. Stored ids with no matching option are
     * dropped by mapNotNull: "1-15" resolves to the small size, and an unknown id vanishes. A null
     * user or preferences emits nothing.
     */
    private fun populateInitialAnswers() = viewModelScope.launch {
        categories.filterNotNull()
            .filter { it.isNotEmpty() }
            .combine(businessLines) { categories, businessLines -> categories + businessLines + eventSizes }
            .collectLatest { questions ->
                userRepository.user.value?.preferences?.let { preferences ->
                    val answers = preferences.eventLines.emptyIfNull() +
                        preferences.eventSubjects.emptyIfNull() +
                        preferences.eventSizes.emptyIfNull()
                    _answers.emit(answers.mapNotNull { answer -> questions.find { it.id == answer } })
                }
            }
    }

    fun onAnswered(answer: SurveyAnswer) = viewModelScope.launch {
        // Toggles by equality: a selected answer is removed, and an unselected one is appended.
        _answers.emit(if (_answers.value.contains(answer)) _answers.value - answer else _answers.value + answer)
    }
}
