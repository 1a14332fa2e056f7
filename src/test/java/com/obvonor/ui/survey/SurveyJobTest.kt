package com.obvonor.ui.survey

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.AppStart
import com.obvonor.R
import com.obvonor.ui.home.openHome
import com.obvonor.ui.home.shown
import com.obvonor.ui.home_landing.ShowCaseFragment
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * B5: a pending survey heads the showcase; the answers go through SurveyViewModel, collected as
 * SurveyBottomSheet and SurveyQuestionFragment collect it, to SurveyApi.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurveyJobTest {
    @get:Rule val start = AppStart()

    @Test
    fun pendingSurveyIsShownAndAnswered() {
        start.server.store.user("u-luca").preferences["need_survey"] = true
        val home = start.openHome()
        val list = (home.shown as ShowCaseFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        start.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<android.view.View>(R.id.celebration) }

        val viewModel = KoinJavaComponent.get<SurveyViewModel>(SurveyViewModel::class.java)
        viewModel.viewModelScope.launch { viewModel.survey.collect {} }
        viewModel.viewModelScope.launch { viewModel.currentQuestion.collect {} }
        viewModel.viewModelScope.launch { viewModel.answers.collect {} }
        start.waitFor { viewModel.survey.value }
        viewModel.onAnswerSelected("weekends")
        start.waitFor { viewModel.answers.value["q-when"] }
        viewModel.onSubmit()
        start.waitFor { viewModel.currentQuestion.value.takeIf { it == 1 } }
        viewModel.onAnswerSelected("food")
        start.waitFor { viewModel.answers.value["q-what"] }
        viewModel.onSubmit()
        @Suppress("UNCHECKED_CAST")
        val answers = start.waitFor { start.server.store.surveyAnswers["u-luca"] as List<Map<String, Any?>>? }
        assertEquals(listOf("q-when" to listOf("weekends"), "q-what" to listOf("food")), answers.map { it["id"] to it["answer"] })
    }
}
