/*
 * Runs the screen shown after an event purchase, where the buyer picks which audience (followers,
 * matches or a custom list) is told about their participation. When the navigation args say
 * notifying isn't allowed, it only explains this and offers a dismiss button. Otherwise the three
 * check boxes write the choice into the view model, and the view model's list feeds back to tick
 * exactly one box and enable sharing. Share sends the stored choice. Both a finished send and "Do
 * not notify" post the same empty fragment result and pop back.
 */
package com.obvonor.ui.home.home.event.notify_after_buying

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.obvonor.R
import com.obvonor.databinding.FragmentNotifyEventBoughtBinding
import com.obvonor.ui.BaseViewModel
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.starAlert
import com.obvonor.ui.home.home.event.hideBlock
import com.obvonor.ui.home.home.event.showBlock
import com.obvonor.widgets.loadingbutton.LoadingButton.Companion.setLoading
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NotifyEventBoughtFragment : ObvonorFragment() {

    lateinit var binding: FragmentNotifyEventBoughtBinding

    private val args: NotifyEventBoughtFragmentArgs by navArgs()
    /**
     * Koin builds the view model with the event id from the navigation args, so args must be
     * readable when it is first used.
     */
    internal val viewModel: NotifyEventBoughtViewModel by viewModel { parametersOf(args.eventId) }

    /**
     * Mirrors the view model's latest list, with no choice stored as "", so the share click can
     * pass it without observing again.
     */
    var list: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentNotifyEventBoughtBinding.inflate(layoutInflater, container, false)
        .also {
            binding = it
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupErrorWithBaseViewModel(viewModel)
        setupLoadingWithBaseViewModel(viewModel)
        // A finished notification shows the alert and leaves the screen, telling the event page
        // (as "Do not notify" does) not to offer it again.
        collectWhenStarted(viewModel.onCompleted) { message ->
            starAlert(message)
            setFragmentResult(NOTIFY_EVENT_BOUGHT_REQUEST_CODE, bundleOf())
            popBackStack()
        }

        // Without permission to notify, every choice control is hidden and only the dismiss button
        // stays visible.
        if (!args.canNotify) {
            binding.text.setText(getString(R.string.after_checkout_window_labels_not_notifiable_description))

            binding.dismissButton.setOnClickListener {
                popBackStack()
            }
            showBlock(binding.dismissButton)
            hideBlock(
                binding.sendNotificationLabel,
                binding.followersCheck,
                binding.matchesCheck,
                binding.networkCheck,
                binding.listItems,
                binding.shareButton,
                binding.doNotNotify
            )
        } else {

            binding.text.setText(
                getString(
                    R.string.after_checkout_window_labels_description,
                    args.eventHostName
                )
            )

            binding.followersCheck.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked)
                    viewModel.setList("followers")
                else checkBoxesCheck(binding)
            }

            binding.matchesCheck.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked)
                    viewModel.setList("matches")
                else checkBoxesCheck(binding)
            }

            viewModel.user.observe(viewLifecycleOwner) {
                binding.title.setText(getString(R.string.after_checkout_window_labels_title, it.name))

                val notificationList = it.preferences?.notification_list ?: emptyList()


                // Uses the avatars of the user's saved notification list, which is empty when
                // preferences or the list are missing.
                binding.listItems.layout(notificationList.map { it.avatar }, R.plurals.users)

                binding.listItems.setOnClickListener {
                    toSelectNetwork()
                }

                binding.networkCheck.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        // "custom" is only chosen when a saved list exists; with an empty one the
                        // user is sent to build it first.
                        if (notificationList.isNotEmpty())
                            viewModel.setList("custom")
                        else toSelectNetwork()
                    } else checkBoxesCheck(binding)
                }
            }

            binding.doNotNotify.paintFlags = binding.doNotNotify.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.doNotNotify.setOnClickListener {
                // This literal equals NOTIFY_EVENT_BOUGHT_REQUEST_CODE, so listeners of that key
                // get this result too.
                setFragmentResult("NOTIFY_EVENT_BOUGHT_REQUEST_CODE", bundleOf())
                popBackStack()
            }

            // Setting isChecked fires each box's listener when its state changes. Unticking the
            // other boxes then runs checkBoxesCheck, which keeps the choice because the chosen box
            // is still checked.
            viewModel.list.observe(viewLifecycleOwner) { list ->
                binding.networkCheck.isChecked = list == "custom"
                binding.matchesCheck.isChecked = list == "matches"
                binding.followersCheck.isChecked = list == "followers"

                // Share is enabled only after a list is chosen. A null list disables it again, for
                // example after the last box is unticked.
                binding.shareButton.isEnabled = list != null
                this.list = list ?: ""
            }


            binding.shareButton.setOnClickListener {
                viewModel.notifyParticipation(list)
            }
        }

    }

    /**
     * Shows the view model's loading state as a spinner on the share button, the only button that
     * starts a request.
     */
    private val isLoadingCallback: (Boolean) -> Unit =  {
        binding.shareButton.setLoading(it)
    }
    override val isLoading: (Boolean) -> Unit get() = isLoadingCallback

    // Clears the selected list once no check box is checked any more.
    internal fun checkBoxesCheck(binding: FragmentNotifyEventBoughtBinding) {

        if (listOf(binding.followersCheck, binding.matchesCheck, binding.networkCheck).none { it.isChecked }) {
            viewModel.setList(null)
        }
    }

    internal fun toSelectNetwork() {
        navigate(
            NotifyEventBoughtFragmentDirections.toSelectNetwork(
            )
        )
    }
}

/**
 * Fragment result key shared by both exits of this screen.
 */
const val NOTIFY_EVENT_BOUGHT_REQUEST_CODE = "NOTIFY_EVENT_BOUGHT_REQUEST_CODE"
