/*
 * Shows the free-text feedback step of the leave-review flow and hands its result to the shared
 * review view model. The layout is bound both to that parent-scoped LeaveReviewViewModel and to
 * this step's own LeaveReviewFeedbackViewModel, which derives the character counter and its
 * validity. Submit passes the current feedback text upward, while skip clears the field and
 * submits an empty string. The keyboard scroller is created with the view and is active only
 * between onResume and onPause.
 */
package com.obvonor.ui.home.reviews.leave_review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.obvonor.R
import com.obvonor.databinding.FragmentLeaveReviewFeedbackStepBinding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.utils.KeyboardScroller
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.viewModel

internal class LeaveReviewFeedbackStepFragment : ObvonorFragment() {

	override val logThisFragmentScreenView = false

	/**
	 * Resolved lazily from the parent fragment, because requireParentFragment only works once
	 * attached; it is therefore the parent's instance, shared with the other steps.
	 */
	private val reviewViewModel by lazy { requireParentFragment().getViewModel<LeaveReviewViewModel>() }
	private val viewModel by viewModel<LeaveReviewFeedbackViewModel>()
	private lateinit var binding: FragmentLeaveReviewFeedbackStepBinding
	private lateinit var keyboardScroller: KeyboardScroller

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = FragmentLeaveReviewFeedbackStepBinding.inflate(inflater, container, false)
		// Built here because it needs the inflated scroll view and counter, and it must exist
		// before onResume registers it.
		keyboardScroller = KeyboardScroller(requireActivity(), binding.scrollView, binding.charactersCounter)

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.lifecycleOwner = viewLifecycleOwner
		binding.reviewViewModel = reviewViewModel
		binding.viewModel = viewModel

		// Counter turns to the error color while the feedback length is outside the valid range
		viewModel.isFeedbackValid.collectWhenStarted { isValid ->
			binding.charactersCounter.setTextColor(ContextCompat.getColor(requireContext(), if (isValid) R.color.text_L3 else R.color.error))
		}

		// Reads the feedback state flow at click time, so whatever it currently holds is
		// submitted.
		binding.submitButton.setOnClickListener { reviewViewModel.submit(viewModel.feedback.value) }
		binding.skipButton.setOnClickListener {
			// Clears the visible text so skipping leaves no typed feedback behind, then submits an
			// empty string.
			binding.feedbackEditText.setText(null)
			reviewViewModel.submit("")
		}
	}

	override fun onResume() {
		super.onResume()
		// Registered only while resumed; onPause undoes this, so every register is paired with an
		// unregister.
		keyboardScroller.register()
	}

	override fun onPause() {
		super.onPause()
		keyboardScroller.unregister()
	}
}
