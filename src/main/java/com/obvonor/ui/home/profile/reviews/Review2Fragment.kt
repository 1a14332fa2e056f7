/*
 * Second step of a review flow: it shows like and dislike toggles and a private feedback box, and
 * keeps both in a ReviewsViewModel shared with the host activity. The fragment holds no feedback
 * state of its own. Taps write a boolean into the view model, and the view model's observable
 * value is what recolours the icons. Typed text is copied into privateDescription on every change
 * and written back into the box when the view is rebuilt. Continue posts the review; once the post
 * returns, the fragment shows an alert and moves on to the people-met screen.
 */
package com.obvonor.ui.home.profile.reviews

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.obvonor.R
import com.obvonor.databinding.FragmentReview2Binding
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.getColorCompat
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.starAlert
import org.koin.android.viewmodel.ext.android.sharedViewModel

private const val TAG = "Review2Fragment"

class Review2Fragment : ObvonorFragment() {
    private lateinit var binding: FragmentReview2Binding
    /**
     * Koin's sharedViewModel scopes this to the activity, so the chosen feedback and description
     * stay in one instance that other fragments of the flow can use.
     */
    private val viewModel: ReviewsViewModel by sharedViewModel()
    /**
     * Lazy because requireContext only works once the fragment is attached; the first read happens
     * in onViewCreated.
     */
    private val colorSelected by lazy { getColorCompat(requireContext(), R.color.primary) }
    private val colorUnselected by lazy { getColorCompat(requireContext(), R.color.grey45) }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentReview2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener {
            navController.popBackStack()
        }

        // Both icons start grey, so neither is highlighted until feedbackObservable emits a value.
        binding.like.setColorFilter(colorUnselected)
        binding.dislike.setColorFilter(colorUnselected)

        // Tied to viewLifecycleOwner, so the observer is dropped with the view. True highlights
        // like and false highlights dislike, so any emission leaves exactly one icon selected.
        viewModel.feedbackObservable.observe(viewLifecycleOwner, Observer {
            if (it) {
                binding.like.setColorFilter(colorSelected)
                binding.dislike.setColorFilter(colorUnselected)
            } else {
                binding.dislike.setColorFilter(colorSelected)
                binding.like.setColorFilter(colorUnselected)
            }
        })

        // Each icon and its background view send the same value, so tapping anywhere on either
        // area counts.
        binding.like.setOnClickListener {
            viewModel.setFeedback(true)
        }
        binding.likeBg.setOnClickListener {
            viewModel.setFeedback(true)
        }

        binding.dislike.setOnClickListener {
            viewModel.setFeedback(false)
        }
        binding.dislikeBg.setOnClickListener {
            viewModel.setFeedback(false)
        }

        // The text is restored before the watcher is attached, so restoring it does not write the
        // value back.
        binding.feedbackText.editText?.setText(viewModel.privateDescription)
        binding.feedbackText.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The whole current text replaces the stored description on each change, not just
                // the edited part.
                viewModel.privateDescription = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.continuebtn.setOnClickListener {
            // The alert and navigation run inside the callback, so they wait for the post's result
            // rather than running on tap.
            viewModel.postReview().observe(viewLifecycleOwner, getObserver {
                starAlert(this,
                        getString(R.string.notifications_messages_event_reviewed,
                                viewModel.event.title))
                navigate(Review2FragmentDirections.toPeopleMetPostReview())
            })
        }
    }
}
