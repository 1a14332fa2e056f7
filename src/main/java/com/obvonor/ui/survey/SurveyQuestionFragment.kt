/*
 * Renders one survey question page inside the survey bottom sheet's pager. The question id comes
 * from arguments set by newInstance, and the view model is the parent sheet's instance. On every
 * survey emission the page finds its question by id, then fills in the title and description. A
 * second flow combines that question with the answer ids stored under the same id in
 * viewModel.answers, and rebuilds the answer items with their selected flags. Taps go back to
 * viewModel.onAnswerSelected, so selection state lives in the view model and returns through
 * answers.
 */
package com.obvonor.ui.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvonor.R
import com.obvonor.databinding.FragmentSurveyQuestionBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.MarginItemDecoration
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import org.koin.android.viewmodel.ext.android.getViewModel

private const val QUESTION_ID_KEY = "question_id"

class SurveyQuestionFragment : ObvonorFragment() {

    /**
     * Lazy, so the lookup waits until the fragment is attached and has a parent; the parent is the
     * sheet whose adapter created this page.
     */
    private val viewModel: SurveyViewModel by lazy { requireParentFragment().getViewModel() }
    private lateinit var binding: FragmentSurveyQuestionBinding

    /**
     * The first call in both flows throws if no question in the survey has this id.
     */
    private val questionId by lazy { requireArguments().getString(EXTRAS_QUESTION_ID) }

    /**
     * Kept across emissions so only its items change, not the adapter itself.
     */
    private var adapter: SurveyAnswersAdapter? = null

    companion object {
        private const val EXTRAS_QUESTION_ID = "question_id"

        fun newInstance(questionId: String): SurveyQuestionFragment {
            val fragment = SurveyQuestionFragment()

            fragment.arguments = bundleOf(EXTRAS_QUESTION_ID to questionId)

            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSurveyQuestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.survey
            .filterNotNull()
            .map { it.questions.first { it.id == questionId } }
            .collectWhenStarted { question ->
                binding.run {
                    title.text = question.text
                    description.text = question.description
                }
            }

        viewModel.survey
            .filterNotNull()
            .map { it.questions.first { it.id == questionId } }
            .combine(viewModel.answers.map { it[questionId] ?: emptyList() }, ::Pair)
            .collectWhenStarted { (question, selectedAnswers) ->
                if (adapter == null) {
                    adapter = SurveyAnswersAdapter(question, ::onAnswerSelected)
                }

                binding.answers.run {
                    setHasFixedSize(true)
                    // Runs the setup once per view; without this check, each emission would stack
                    // another margin decoration.
                    if (layoutManager == null) {
                        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                        addItemDecoration(MarginItemDecoration(this@SurveyQuestionFragment.resources.getDimension(R.dimen.margin_mini)))
                        adapter = this@SurveyQuestionFragment.adapter
                    }
                }

                // For example, selected ids ["a"] with answers a and b give items whose selected
                // flags are true and false.
                adapter?.items = question.answers.map { SurveyAnswerItem(it.id, it.label, selectedAnswers.contains(it.id)) }
            }

    }

    private fun onAnswerSelected(answerItem: SurveyAnswerItem) {
        viewModel.onAnswerSelected(answerItem.id)
    }

    override fun onResume() {
        super.onResume()
        // Asks for the page to be measured and laid out again each time it resumes.
        binding.root.requestLayout()
    }
}
