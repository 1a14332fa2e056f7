/*
 * Shows a bottom sheet that asks the user to review the event passed in as a navigation argument.
 * The same event is handed to the Koin-built view model as a parameter. Confirming or tapping the
 * event card opens the leave-review screen and closes the sheet. The remind button and cancelling
 * the dialog both call updateLastIgnore. Tapping not-attend collapses the prompt with a height
 * animation and rebinds the remind button, so it skips the review and closes the sheet only from
 * the success callback.
 */
package com.obvonor.ui.home.reviews.propose

import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.obvonor.R
import com.obvonor.databinding.BottomsheetProposeReviewBinding
import com.obvonor.model.Experience
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.SizeChangeAnimation
import com.obvonor.ui.home.profile.peoplemet.bindExperience
import com.obvonor.utils.AutoExpandBottomSheetDialogFragment

class ProposeReviewBottomSheet : AutoExpandBottomSheetDialogFragment() {
    private lateinit var binding: BottomsheetProposeReviewBinding
    private val args by navArgs<ProposeReviewBottomSheetArgs>()
    /**
     * Created lazily on first access with args.event as its parameter, so the view model works on
     * the same Experience the card shows.
     */
    private val viewModel by viewModel<ProposeReviewViewModel> { parametersOf(args.event) }

    /**
     * Shared by the confirm button and the card click. It navigates from this sheet's
     * NavController with the Experience as the destination argument, then dismisses the sheet.
     */
    private val toReview = { experience: Experience ->
        findNavController().navigate(
            ProposeReviewBottomSheetDirections.toLeaveReview(experience)
        )
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetProposeReviewBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.experienceCard.bindExperience(args.event)

        // A caller-supplied title replaces the default and hides the explanatory text. A null
        // title falls back to the default string resource and shows the text.
        if (args.title != null) {
            binding.title.setText(args.title!!)
            binding.text.visibility = View.GONE
        } else {
            binding.title.setText(R.string.pending_review_panel_title)
            binding.text.visibility = View.VISIBLE
        }

        binding.confirmButton.setOnClickListener {
            toReview(args.event)
        }

        binding.experienceCard.eventCard.setOnClickListener {
            toReview(args.event)
        }

        // This first handler stays in place only until not-attend is tapped, which replaces it.
        binding.remind.setOnClickListener {
            viewModel.updateLastIgnore()
            dismiss()
        }

        // Collapse the review prompt and turn the remind button into a "skip review" action
        binding.notAttend.setOnClickListener {
            binding.notAttendTitle.visibility = View.VISIBLE
            // Animates from the view's current laid-out height down to zero over 100 ms; for
            // example, a 300 px prompt shrinks to 0 px.
            val changeHeight = SizeChangeAnimation(binding.askForReviewView).apply {
                setHeights(binding.askForReviewView.height, 0)
                duration = 100.toLong()
                interpolator = AnimationUtils.loadInterpolator(
                    context,
                    R.anim.ease_out_sine_curve
                )
            }
            binding.askForReviewView.startAnimation(changeHeight)
            binding.remind.text = getString(R.string.pending_review_missing_confirm_negative)
            // OR-ing keeps the existing paint flags and adds the underline.
            binding.remind.paintFlags = binding.remind.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // Replaces the remind handler, so updateLastIgnore no longer runs from this button.
            // The call is observed with viewLifecycleOwner so observation stops with the view, and
            // dismiss is passed only as the success callback.
            binding.remind.setOnClickListener {
                viewModel.skipReview().observe(viewLifecycleOwner, ObvonorObserver(
                    onSuccess = {
                        dismiss()
                    }
                ))
            }
        }
    }

    /**
     * Runs when the dialog is cancelled, for example by back or an outside tap, but not on the
     * dismiss() calls above, so cancelling counts as an ignore just like remind.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.updateLastIgnore()
        super.onCancel(dialog)
    }

}
