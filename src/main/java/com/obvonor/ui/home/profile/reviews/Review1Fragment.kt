/*
 * Shows the first step of reviewing an experience: a star rating and optional public text. Both
 * are kept in a ViewModel shared across the activity's fragments, so the values outlive this view.
 * On view creation it does four things: it stores the experience argument in that ViewModel, hides
 * the nav bar, wires the toolbar's back arrow, and puts any saved rating and text back into the
 * widgets. Continue saves the text and opens the second step. Skip asks for confirmation, calls
 * skipReview, and leaves the screen only when that succeeds.
 */
package com.obvonor.ui.home.profile.reviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.obvonor.R
import com.obvonor.databinding.FragmentReview1Binding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.profile.peoplemet.bindExperience
import com.obvonor.ui.home.setNavBarVisible
import com.obvonor.network.ObvonorObserver
import org.koin.android.viewmodel.ext.android.sharedViewModel

private const val TAG = "Review1Fragment"

class Review1Fragment: ObvonorFragment() {

    /**
     * The arguments are parsed lazily through Review1FragmentArgs.fromBundle, which throws if the
     * experience is missing or null.
     */
    private val args : Review1FragmentArgs by navArgs()

    /**
     * This is assigned in onCreateView, so any use of it before then throws.
     */
    private lateinit var binding: FragmentReview1Binding
    internal val viewModel: ReviewsViewModel by sharedViewModel()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReview1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNavBarVisible(false)

        // Records which experience is under review on the shared ViewModel, where later steps
        // sharing it can read it.
        viewModel.reviewingEvent = args.experience

        // setup toolbar
        val activity = requireActivity() as HomeActivity
        activity.setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            navController.popBackStack()
        }

        // associated experience
        bindExperience(binding.experienceCard, viewModel.event)

        // The listener is registered before the saved rating is applied below, so restoring a
        // rating can also fire it. Any change, whether from the user or from code, enables
        // Continue.
        binding.ratingStars.setOnRatingBarChangeListener { _, rating, _ ->
            viewModel.rating = rating
            binding.continuebtn.isEnabled = true
        }
        binding.ratingStars.rating = viewModel.rating

        // orEmpty turns a null saved description into an empty field.
        binding.reviewText.editText?.setText(viewModel.publicDescription.orEmpty())

        binding.continuebtn.setOnClickListener {
            // Blank text is stored as null; for example, "   " becomes null. Any other text is
            // kept whole and is not trimmed.
            viewModel.publicDescription = binding.reviewText.editText?.takeIf { it.text.isNullOrBlank().not() }?.text?.toString()
            navigate(Review1FragmentDirections.toReview2Fragment())
        }

        binding.skip.setOnClickListener {
            confirmBottomSheet(
                getString(R.string.pending_review_window_panel_skip_confirm_title),
                getString(R.string.pending_review_window_panel_skip_confirm_message),
                getString(R.string.common_labels_continue)
            ) {
                // The observer is tied to the view's lifecycle, and only a successful skip pops
                // this screen.
                viewModel.skipReview().observe(viewLifecycleOwner, ObvonorObserver(
                    onSuccess = {
                        navController.popBackStack()
                    },
                ))
            }
        }
    }
}
