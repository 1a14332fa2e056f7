/*
 * Shows three wrapping pill lists of event categories, business lines and event sizes, using a
 * view model owned by the parent container. onViewCreated combines the view model's flows, and
 * every emission refreshes all three lists' items and selection marks. Each adapter sends taps
 * back through onAnswerSelected to viewModel.onAnswered. The view model then updates answers, and
 * that flow change redraws the lists.
 */
package com.obvonor.ui.event_preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.R
import com.obvonor.databinding.FragmentEventPreferencesBinding
import com.obvonor.model.SurveyAnswer
import com.obvonor.model.SurveyQuestion
import com.obvonor.model.SurveyQuestionType
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.MarginItemDecoration
import com.obvonor.ui.survey.SurveyAnswerItem
import com.obvonor.ui.survey.SurveyAnswersAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

class EventPreferencesFragment : ObvonorFragment() {
    override val logThisFragmentScreenView: Boolean = false

    // The view model is owned by the parent fragment, which must be an EventPreferencesContainer.
    private val viewModel by lazy {
        (requireParentFragment() as? EventPreferencesContainer)?.viewModel
            ?: throw IllegalStateException("EventPreferencesFragment not allowed in container ${requireParentFragment()}")
    }
    private lateinit var binding: FragmentEventPreferencesBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Passing false for attachToRoot leaves adding the view to the fragment machinery. Setting
        // lifecycleOwner ties the binding's observation to the view's lifecycle rather than the
        // fragment's.
        binding = FragmentEventPreferencesBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        // combine emits only after all three flows have produced a value, so nothing renders until
        // categories and business lines are non-null. Event sizes are read directly from the view
        // model, so they refresh only when one of the combined flows emits.
        collectWhenStarted(combine(
            viewModel.categories.filterNotNull(),
            viewModel.businessLines.filterNotNull(),
            viewModel.answers,
            ::Triple,
        )) { (categories, businessLines, answers) ->
            setUpAdapter(categories, answers, binding.eventsCategories)
            setUpAdapter(businessLines, answers, binding.eventsBusinessLines)
            setUpAdapter(viewModel.eventSizes, answers, binding.eventsSizeRanges)
        }
        setUpLists()
    }

    fun onAnswerSelected(answerItem: SurveyAnswerItem) {
        // The answer is built from the tapped item's id and label, so it can match entries in the
        // values lists when selection is computed.
        viewModel.onAnswered(SurveyAnswer(id = answerItem.id, answerItem.label))
    }

    private fun setUpAdapter(
        values: List<SurveyAnswer>,
        answers: List<SurveyAnswer>,
        recyclerView: RecyclerView,
    ) {
        // The adapter is created only on the first emission. Later emissions just replace its
        // items, so the RecyclerView keeps the same adapter. Selection is decided by
        // answers.contains, which relies on SurveyAnswer equality.
        if (recyclerView.adapter == null) {
            recyclerView.adapter = SurveyAnswersAdapter(
                question = SurveyQuestion(
                    id = "",
                    text = "",
                    description = "",
                    type = SurveyQuestionType.Multiple,
                    answers = values,
                ),
                onSelected = ::onAnswerSelected,
                forcePillItems = true,
            )
        }
        (recyclerView.adapter as? SurveyAnswersAdapter)?.items =
            values.map { item ->
                SurveyAnswerItem(
                    id = item.id,
                    label = item.label,
                    isSelected = answers.contains(item),
                )
            }
    }

    private fun setUpLists() {
        // Each list gets a row-direction flexbox so pills wrap onto new lines. The margin
        // decoration is added here rather than in setUpAdapter, since each added decoration would
        // stack.
        listOf(binding.eventsCategories, binding.eventsSizeRanges, binding.eventsBusinessLines).forEach { recyclerView ->
            recyclerView.layoutManager = FlexboxLayoutManager(
                requireContext(),
            ).apply {
                flexDirection = FlexDirection.ROW
            }
            recyclerView.addItemDecoration(
                MarginItemDecoration(
                    leading = requireContext().resources.getDimension(R.dimen.margin_mini).toInt(),
                    trailing = requireContext().resources.getDimension(R.dimen.margin_mini).toInt(),
                ),
            )
        }
    }
}
