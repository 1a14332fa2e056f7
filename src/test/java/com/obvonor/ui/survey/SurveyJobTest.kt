package com.obvonor.ui.survey

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.AppStart
import com.obvonor.R
import com.obvonor.model.SurveyQuestion
import com.obvonor.model.SurveyQuestionType
import com.obvonor.ui.home.openHome
import com.obvonor.ui.home.shown
import com.obvonor.ui.home.withText
import com.obvonor.ui.home_landing.ShowCaseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A pending survey heads the showcase; its card opens SurveyBottomSheet, whose pages send the
 * answers to SurveyApi, and the card leaves once the survey is answered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurveyJobTest {
    @get:Rule val start = AppStart()

    @Test
    fun pendingSurveyIsShownAndAnswered() {
        start.server.store.user("luca00000000000000000000").preferences["need_survey"] = true
        val home = start.openHome()
        val showcase = home.shown as ShowCaseFragment
        val list = showcase.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val card = start.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.celebration) }
            .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.parent is RecyclerView } }
        // The card says what it opens.
        assertNotNull(card.withText(home.getString(R.string.layout_showcase_survey_item_open)))
        // A finger on the card's middle, as the list receives it: a card with no height gets no touch.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, card.left + card.width / 2f, card.top + card.height / 2f, 0))
        }
        val sheet = start.waitFor { showcase.childFragmentManager.fragments.filterIsInstance<SurveyBottomSheet>().firstOrNull()?.view }

        fun answer(label: String) {
            val shown: View = start.waitFor { sheet.withText(label) }
            // A single choice is a tap on its row, a multiple one a tap on its check box.
            val row = generateSequence(shown) { it.parent as? View }.first { it.parent is RecyclerView }
            (row.findViewById<View>(R.id.check) ?: row).performClick()
            start.waitFor { sheet.findViewById<View>(R.id.sendButton).takeIf { it.isEnabled } }.performClick()
        }
        answer("Weekends")
        answer("Food")
        @Suppress("UNCHECKED_CAST")
        val answers = start.waitFor { start.server.store.surveyAnswers["luca00000000000000000000"] as List<Map<String, Any?>>? }
        assertEquals(listOf("q-when" to listOf("weekends"), "q-what" to listOf("food")), answers.map { it["id"] to it["answer"] })
        // The refreshed user has no pending survey, so the card leaves the showcase.
        start.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.celebration)?.let { null } ?: true }
    }

    @Test
    fun anAnswerRowBoundAgainDoesNotAnswerForTheRowItShowedBefore() {
        val chosen = mutableListOf<SurveyAnswerItem>()
        val question = SurveyQuestion("q-what", "What?", "", SurveyQuestionType.Multiple, emptyList())
        val adapter = SurveyAnswersAdapter(question, { chosen += it })
        adapter.items = listOf(SurveyAnswerItem("food", "Food", true), SurveyAnswerItem("music", "Music", false))
        val row = adapter.onCreateViewHolder(FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Obvonor)),
            adapter.getItemViewType(0))
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        assertEquals(emptyList<SurveyAnswerItem>(), chosen)
    }
}
