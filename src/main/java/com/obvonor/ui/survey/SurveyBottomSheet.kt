/*
 * Shows a full-screen bottom sheet that steps through a survey one question per page, driven
 * entirely by SurveyViewModel. When the survey first arrives as non-null, the pager is filled with
 * one SurveyQuestionFragment per question. The current index, combined with the survey, moves the
 * pager and switches the send button's label. The back and send buttons only forward to the view
 * model. When onSubmitted emits, the sheet publishes a fragment result and closes.
 */
package com.obvonor.ui.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.obvonor.R
import com.obvonor.databinding.BottomsheetSurveyBinding
import com.obvonor.model.Survey
import com.obvonor.model.SurveyQuestion
import com.obvonor.ui.BaseViewModel
import com.obvonor.utils.FullScreenBottomSheetDialogFragment

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Request key that callers listen on for completion; the bundle sent with it is empty, so only its
 * arrival carries meaning.
 */
const val SURVEY_COMPLETED_REQUEST_CODE = "survey_submitted"

class SurveyBottomSheet : FullScreenBottomSheetDialogFragment() {

    /**
     * Scoped to this sheet; question pages reach this same instance through their parent fragment.
     */
    private val viewModel: SurveyViewModel by viewModel()

    private lateinit var binding: BottomsheetSurveyBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetSurveyBinding.inflate(inflater, container, false)

        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needed so data-binding expressions on viewModel stop updating once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        setupLoadingWithBaseViewModel(viewModel)
        setupErrorWithBaseViewModel(viewModel)

        collectWhenStarted(viewModel.submitLoading) { loading ->
            binding.sendButton.setLoading(loading)
        }

        collectWhenStarted(viewModel.onSubmitted) {
            // The result is set before dismiss so it is queued while the sheet is still attached.
            setFragmentResult(SURVEY_COMPLETED_REQUEST_CODE, bundleOf())
            dismiss()
        }

        // Each non-null survey emission installs a fresh adapter, so all pages are rebuilt.
        collectWhenStarted(viewModel.survey.filterNotNull()) { survey ->
            binding.pager.adapter = SurveyPagerAdapter(survey.questions, this)
        }

        // Fires when either the index or the survey changes; with 3 questions, index 2 gives the
        // submit label, while 0 and 1 give continue.
        collectWhenStarted(viewModel.currentQuestion.combine(viewModel.survey.filterNotNull()) { i, s -> i to s }) { (index, survey) ->
            binding.pager.setCurrentItem(index, true)

            val isLastQuestion = index == survey.questions.size - 1

            binding.sendButton.text = if (isLastQuestion) {
                getString(R.string.survey_submit_button)
            } else {
                getString(R.string.common_labels_continue)
            }
        }

        // Swiping is turned off, so the page changes only through currentQuestion.
        binding.pager.isUserInputEnabled = false

        binding.close.setOnClickListener {
            dismiss()
        }

        binding.backButton.setOnClickListener {
            viewModel.onBack()
        }

        binding.sendButton.setOnClickListener {
            viewModel.onSubmit()
        }
    }

    /**
     * Each page receives only a question id and looks the question up itself from the shared view
     * model.
     */
    private inner class SurveyPagerAdapter(
        private val questions: List<SurveyQuestion>,
        fragment: Fragment
    ) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return questions.size
        }

        override fun createFragment(position: Int): Fragment {
            return SurveyQuestionFragment.newInstance(questions[position].id)
        }
    }
}
