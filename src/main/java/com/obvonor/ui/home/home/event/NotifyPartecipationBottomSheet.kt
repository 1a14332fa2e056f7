/*
 * Shows a bottom sheet where the user picks who to notify about their participation in the event
 * held by the shared event view model: followers, matches, or a custom network selection. Once the
 * event loads, checkbox and label listeners are wired. The user observation fills in up to four
 * avatars and an overflow count from the notification list. The view model's list value then
 * checks the matching box and enables sharing. Sharing sends the event id with that list, shows an
 * alert and dismisses, and every dismiss() refreshes the event.
 */
package com.obvonor.ui.home.home.event

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.BottomsheetNotifyBinding
import com.obvonor.model.Event
import com.obvonor.model.User
import com.obvonor.model.UserKpis
import com.obvonor.network.ObvonorObserver
import com.obvonor.ui.starAlert
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class NotifyPartecipationBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetNotifyBinding
    private val viewModel: NotifyPartecipationViewModel by viewModel()
    private val eventViewModel: EventDetailViewModel by sharedViewModel()
    /**
     * Copy of the latest viewModel.list value, with null stored as an empty string; the share
     * click reads it instead of the LiveData.
     */
    private var list = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetNotifyBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every layout pass of the view, so the sheet is pushed back to expanded whenever
        // layout happens, not just once.
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val bottomSheet: FrameLayout =
                    dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                // Make sure the bottom sheet will not appear half-expanded
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        })

        // All wiring sits inside the success callback, so nothing is interactive until the event
        // has loaded; the share click captures this event for its id.
        eventViewModel.event.observe(viewLifecycleOwner, ObvonorObserver<Event>(onSuccess = { event ->
            binding.text.text =
                getString(R.string.after_checkout_window_labels_description, event.organizer.display_name)

            binding.followersCheck.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    viewModel.setList("followers")
                } else {
                    checkBoxesCheck(binding)
                }
            }

            binding.followersLabel.setOnClickListener {
                binding.followersCheck.toggle()
            }

            binding.matchesCheck.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    viewModel.setList("matches")
                } else {
                    checkBoxesCheck(binding)
                }
            }

            binding.matchesLabel.setOnClickListener {
                binding.matchesCheck.toggle()
            }

            binding.networkLabel.setOnClickListener {
                binding.networkCheck.toggle()
            }

            viewModel.user.observe(viewLifecycleOwner, Observer<User> { user ->
                binding.title.text =
                    getString(R.string.after_checkout_window_labels_title, user.name)

                val group: Array<View> = arrayOf(
                    binding.avatar0,
                    binding.avatar1,
                    binding.avatar2,
                    binding.avatar3,
                    binding.border1,
                    binding.border2,
                    binding.border3,
                    binding.networkCount
                )

                // Hides all avatar slots on each user emission, so slots from an earlier, longer
                // list do not stay visible.
                hideBlock(group)

                // Missing preferences are treated as an empty list.
                val notification_list = user.preferences?.notification_list ?: listOf()

                if (!notification_list.isEmpty()) {
                    binding.apply {
                        Glide.with(root)
                            .load(notification_list[0].avatar)
                            .circleCrop()
                            .into(avatar0)
                        avatar0.visibility = View.VISIBLE
                        avatar0.setOnClickListener {
                            toSelectNetwork()
                        }
                        // The divider is re-anchored below avatar0 only when at least one avatar
                        // is shown; with an empty list the layout's own constraint stays.
                        val set = ConstraintSet()
                        set.clone(constraintLayout)
                        set.connect(
                            dividerNetwork.id, ConstraintSet.TOP, avatar0.id, ConstraintSet.BOTTOM
                        );
                        set.applyTo(constraintLayout)
                    }
                    // Slots 1 to 3 appear one by one as the list grows, each with its border view.
                    if (notification_list.size > 1) {
                        binding.apply {
                            border1.visibility = View.VISIBLE
                            Glide.with(root)
                                .load(notification_list[1].avatar)
                                .circleCrop()
                                .into(avatar1)
                            avatar1.visibility = View.VISIBLE
                            avatar1.setOnClickListener {
                                toSelectNetwork()
                            }
                        }
                    }
                    if (notification_list.size > 2) {
                        binding.apply {
                            border2.visibility = View.VISIBLE
                            Glide.with(root)
                                .load(notification_list[2].avatar)
                                .circleCrop()
                                .into(avatar2)
                            avatar2.visibility = View.VISIBLE
                            avatar2.setOnClickListener {
                                toSelectNetwork()
                            }
                        }
                    }
                    if (notification_list.size > 3) {
                        binding.apply {
                            border3.visibility = View.VISIBLE
                            Glide.with(root)
                                .load(notification_list[3].avatar)
                                .circleCrop()
                                .into(avatar3)
                            avatar3.visibility = View.VISIBLE
                            avatar3.setOnClickListener {
                                toSelectNetwork()
                            }
                        }
                    }
                    // Only the first four entries get avatars; the rest are counted. Example: 7
                    // entries show four avatars and a count of 3.
                    if (notification_list.size > 4) {
                        binding.networkCount.text = getString(
                            R.string.after_checkout_window_labels_and_more_other,
                            notification_list.size - 4
                        )
                        binding.networkCount.visibility = View.VISIBLE
                        binding.networkCount.setOnClickListener {
                            toSelectNetwork()
                        }
                    }
                }

                binding.networkCheck.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        // With no saved network, checking the box opens the selection sheet
                        // instead of setting "custom".
                        if (!notification_list.isEmpty()) {
                            viewModel.setList("custom")
                        } else {
                            toSelectNetwork()
                        }
                    } else {
                        checkBoxesCheck(binding)
                    }
                }
            })

            binding.doNotNotify.setOnClickListener {
                // Goes through the overridden dismiss(), so the event is refreshed.
                dismiss()
            }

            viewModel.list.observe(viewLifecycleOwner, Observer<String?> {
                binding.apply {
                    // Exactly one box matches a known value; null unchecks all three and disables
                    // sharing.
                    networkCheck.isChecked = (it == "custom")
                    matchesCheck.isChecked = (it == "matches")
                    followersCheck.isChecked = (it == "followers")
                    shareButton.isEnabled = (it != null)
                    list = it ?: ""
                }
            })

            binding.shareButton.setOnClickListener {
                // Each tap starts a new request and observer. On success the message follows the
                // chosen list: "matches" and "followers" get their own texts, and any other value,
                // including "custom", gets the selection text.
                viewModel.notifyPartecipation(event.id, list).observe(viewLifecycleOwner, ObvonorObserver<UserKpis>(onSuccess = {
                    val message = when(list) {
                        "matches" -> R.string.notifications_messages_event_notified_to_matches
                        "followers" -> R.string.notifications_messages_event_notified_to_followers
                        else -> R.string.notifications_messages_event_notified_to_matches_selection
                    }

                    starAlert(this@NotifyPartecipationBottomSheet, getString(message))
                    dismiss()
                }))
            }

        }))
    }

    /**
     * Clears the list only when none of the three boxes is still checked; this is what lets an
     * uncheck caused by the observer leave the new choice intact.
     */
    private fun checkBoxesCheck(binding: BottomsheetNotifyBinding) {
        val checkedBox = listOf(binding.followersCheck,
            binding.matchesCheck,
            binding.networkCheck).find { box ->
            box.isChecked
        }

        if (checkedBox == null) {
            viewModel.setList(null)
        }
    }

    override fun dismiss() {
        // The refresh runs before the sheet closes, for every path in this class that calls
        // dismiss(): share success, "do not notify" and toSelectNetwork.
        eventViewModel.refreshCurrentEvent()
        super.dismiss()
    }

    private fun toSelectNetwork() {
        dismiss()
        val dialog = SelectNetworkBottomSheet()
        // Shown through the activity's fragment manager, because this sheet has just been
        // dismissed and its own child manager goes away with it.
        dialog.show(requireActivity().supportFragmentManager, "SelectNetworkBottomSheet")
    }
}
