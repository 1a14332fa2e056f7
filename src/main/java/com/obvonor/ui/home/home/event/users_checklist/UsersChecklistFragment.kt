/*
 * Shows an event's participants in a list where swiping a row right or left sets that
 * participant's presence, and a second swipe the same way resets it to Unknown. The fragment
 * inflates the binding and observes the view model's participant list to fill the adapter and the
 * title. It also listens for single changed participants and for a first-not-showed signal.
 * SwipeCallback looks up the row's participant in the same adapter, both to paint the swipe
 * background and, on release, to work out the new status it hands to the view model. The adapter
 * outlives each view and is detached in onDestroyView before the binding is dropped.
 */
package com.obvonor.ui.home.home.event.users_checklist

import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obvonor.R
import com.obvonor.databinding.FragmentEventPartecipantsBinding
import com.obvonor.model.Participant
import com.obvonor.model.ParticipantPresenceStatus
import com.obvonor.network.Result
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.addVerticalItemDecoration
import com.obvonor.ui.home.HomeActivity

import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator

import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class UsersChecklistFragment : ObvonorFragment() {

    /**
     * Holds the inflated layout between onCreateView and onDestroyView.
     * To access the binding instance, use the [binding] property.
     */
    private var _dataBinding: FragmentEventPartecipantsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    private val binding get() = _dataBinding!!

    private val navArgs: UsersChecklistFragmentArgs by navArgs()

    /**
     * Created once per fragment instance, so it survives view recreation and is reattached to each
     * new RecyclerView.
     */
    val adapter = UserChecklistAdapter()

    private val viewModel by viewModel<UsersChecklistViewModel> {
        // A plain "event_id" argument wins when present; only otherwise is the Safe Args eventId
        // read, and fromBundle throws if that is missing too.
        parametersOf(arguments?.getString("event_id") ?: navArgs.eventId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _dataBinding = FragmentEventPartecipantsBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as HomeActivity).setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            navController.popBackStack()
        }

        (viewModel.partecipants as LiveData<Result<List<Participant>?>>).observe(viewLifecycleOwner, getObserver {
            binding.title.text = getString(R.string.participants_window_title,
                it.orEmpty().count { !it.cancelledNotRefunded })

            adapter.items = it.orEmpty().filter { !it.cancelledNotRefunded }
        })

        binding.rvParticipants.apply {
            layoutManager = LinearLayoutManager(this@UsersChecklistFragment.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = this@UsersChecklistFragment.adapter
        }

        // The callback shares the fragment's adapter and view model, so swipes act on whatever
        // adapter.items holds at that moment.
        val swipeCallback = SwipeCallback(requireContext(), adapter, viewModel)
        ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.rvParticipants)

        binding.rvParticipants.addVerticalItemDecoration(intArrayOf(0))

        // Rows are only updated from here and from the list observer; the swipe callback itself
        // never edits adapter items.
        viewModel.changedParticipant.collectWhenStarted { participant ->
            adapter.onItemChanged(participant)
        }

        viewModel.firstNotShowed.collectWhenStarted {
            infoBottomSheet(
                message = getString(R.string.item_details_checklist_first_not_showed_tutorial_message)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached before the binding is cleared, since binding throws afterwards and the
        // long-lived adapter must stop referencing the destroyed RecyclerView.
        binding.rvParticipants.adapter = null
        _dataBinding = null
    }

    /**
     * Drag flags are 0, so rows cannot be reordered; only left and right swipes are handled.
     */
    class SwipeCallback(
        context: Context,
        private val adapter: UserChecklistAdapter,
        private val viewModel: UsersChecklistViewModel
    ) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

        /**
         * Icons, labels, colours and font are resolved once at construction rather than on every
         * draw frame.
         */
        private val swipeLeftIcon = R.drawable.ic_users_checklist_swipe_not_showed
        private val swipeLeftUndoIcon = R.drawable.ic_users_checklist_swipe_not_showed_undo
        private val swipeRightIcon = R.drawable.ic_users_checklist_swipe_showed
        private val swipeRightUndoIcon = R.drawable.ic_users_checklist_swipe_showed_undo

        private val swipeLeftLabel = context.getString(R.string.item_details_checklist_not_showed_positive)
        private val swipeLeftUndoLabel = context.getString(R.string.item_details_checklist_not_showed_destructive)
        private val swipeRightLabel = context.getString(R.string.item_details_checklist_showed_positive)
        private val swipeRightUndoLabel = context.getString(R.string.item_details_checklist_showed_destructive)
        /**
         * The error colour marks a fresh mark action, and primary_200 marks an undo of the current
         * status.
         */
        private val swipeColor = ContextCompat.getColor(context, R.color.error)
        private val swipeUndoColor = ContextCompat.getColor(context, R.color.primary_200)

        private val labelsTypeface = ResourcesCompat.getFont(context, R.font.dm_sans_bold)
        private val labelsColor = ContextCompat.getColor(context, R.color.white)

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ) = false

        /**
         * The bounds check skips swipes whose holder has no valid position, for example
         * NO_POSITION (-1) during an update.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            if (viewHolder.bindingAdapterPosition >= 0 && viewHolder.bindingAdapterPosition < adapter.items.size) {
                val participant = adapter.items[viewHolder.bindingAdapterPosition]

                // Each direction toggles its own status. A ShowedUp participant swiped right
                // becomes Unknown, an Unknown or NotShowedUp participant swiped right becomes
                // ShowedUp, and left works the same way for NotShowedUp.
                val newStatus = when (direction) {
                    ItemTouchHelper.RIGHT -> {
                        if (participant.isAlreadyShowedUp())
                            ParticipantPresenceStatus.Unknown
                        else
                            ParticipantPresenceStatus.ShowedUp
                    }
                    ItemTouchHelper.LEFT -> {
                        if (participant.isAlreadyNotShowedUp())
                            ParticipantPresenceStatus.Unknown
                        else
                            ParticipantPresenceStatus.NotShowedUp
                    }
                    else -> ParticipantPresenceStatus.Unknown
                }

                viewModel.changeUserPresence(participant, newStatus)
            }
        }

        override fun onChildDraw(
            canvas: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            // Runs on every animation frame; when the position is invalid neither the decoration
            // nor super is drawn, so the row is not moved.
            if (viewHolder.bindingAdapterPosition >= 0 && viewHolder.bindingAdapterPosition < adapter.items.size) {
                val participant = adapter.items[viewHolder.bindingAdapterPosition]

                val alreadyShowedUp = participant.isAlreadyShowedUp()
                val alreadyNotShowedUp = participant.isAlreadyNotShowedUp()

                // Each side picks its undo look only when the participant already has that side's
                // status. A ShowedUp participant gets the undo colour, icon and label on the right
                // and the normal NotShowedUp look on the left.
                RecyclerViewSwipeDecorator.Builder(
                        canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive
                    )
                    .addSwipeLeftBackgroundColor(if (alreadyNotShowedUp) swipeUndoColor else swipeColor)
                    .addSwipeLeftActionIcon(if (alreadyNotShowedUp) swipeLeftUndoIcon else swipeLeftIcon)
                    .addSwipeLeftLabel(if (alreadyNotShowedUp) swipeLeftUndoLabel else swipeLeftLabel)
                    .addSwipeRightBackgroundColor(if (alreadyShowedUp) swipeUndoColor else swipeColor)
                    .addSwipeRightActionIcon(if (alreadyShowedUp) swipeRightUndoIcon else swipeRightIcon)
                    .addSwipeRightLabel(if (alreadyShowedUp) swipeRightUndoLabel else swipeRightLabel)
                    .setSwipeRightLabelTypeface(labelsTypeface)
                    .setSwipeLeftLabelTypeface(labelsTypeface)
                    .setSwipeLeftLabelColor(labelsColor)
                    .setSwipeRightLabelColor(labelsColor)
                    .create()
                    .decorate()

                // Called after decorate, so the background is painted first and the default
                // implementation then moves the row by dX over it.
                super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }
        }

        private fun Participant.isAlreadyShowedUp() = presenceStatus == ParticipantPresenceStatus.ShowedUp
        private fun Participant.isAlreadyNotShowedUp() = presenceStatus == ParticipantPresenceStatus.NotShowedUp
    }
}
