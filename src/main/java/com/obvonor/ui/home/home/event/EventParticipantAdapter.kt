/*
 * Shows an event's participants in a RecyclerView as at most four participant rows, plus one
 * footer row when more exist. Assigning all rebuilds the private items list and redraws the
 * adapter. getItemViewType, onCreateViewHolder and onBindViewHolder then branch on whether each
 * entry is a Participant or the Footer marker. Every row, the footer included, reports taps by
 * adapter position to the optional listener.
 */
package com.obvonor.ui.home.home.event

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.LayoutPartecipantBottomBinding
import com.obvonor.databinding.LayoutParticipantBinding
import com.obvonor.model.AnonymousParticipant
import com.obvonor.model.Participant
import com.obvonor.model.RegisteredParticipant
import com.obvonor.ui.MyViewHolder

/**
 * The view type codes returned by getItemViewType must match the cases in onCreateViewHolder.
 */
private const val ITEM = 0

private const val FOOTER = 1

class EventParticipantAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * A singleton marker placed in items to stand for the footer row, since items holds values of
   * type Any.
   */
  object Footer

  interface EventParticipantListener {
    fun didSelectRowAtIndex(index: Int)
  }

  private var items: MutableList<Any> = mutableListOf()

  // Shows at most four participants, followed by a footer with the remaining count
  var all = listOf<Participant>()
    set(value) {
      field = value
      // With 6 participants, items becomes the first 4 plus Footer, which is 5 rows. With exactly
      // 4, no footer is added.
      items = value.take(4).toMutableList<Any>()
      if (value.size > 4) {
        items.add(Footer)
      }
      // The whole list is replaced, so every row is refreshed.
      notifyDataSetChanged()
    }

  var listener: EventParticipantListener? = null

  fun bindView(item: Participant, viewBinding: LayoutParticipantBinding) {
    var name: String? = null
    var image: String? = null
    var invitedBy: String? = null
    // Only RegisteredParticipant and AnonymousParticipant set the row's fields; any other subtype
    // leaves name, image and invitedBy null.
    when (item) {
      is RegisteredParticipant -> {
        name = item.user.display_name
        image = item.user.avatar
        viewBinding.arrow.visibility = View.VISIBLE
      }
      is AnonymousParticipant -> {
        name = item.guest.displayName
        image = item.guest.avatar
        invitedBy = item.invitation.invitedBy
        viewBinding.arrow.visibility = View.GONE
      }
      else -> {
        // Nothing to do
      }
    }
    Glide.with(viewBinding.root.context)
      .load(image)
      .placeholder(R.mipmap.user_placeholder)
      .circleCrop()
      .into(viewBinding.avatar)

    viewBinding.canceledNotRefunded.visibility =
      if (item.cancelledNotRefunded) View.VISIBLE else View.GONE
    viewBinding.name.text = name

    // Only anonymous participants carry an inviter. The label is hidden otherwise, so a recycled
    // row does not keep an earlier inviter.
    if (invitedBy != null) {
      viewBinding.invitedBy.text = viewBinding.root.context.getString(R.string.buy_for_a_friend_participants_invited_by_label, invitedBy)
      viewBinding.invitedBy.visibility = View.VISIBLE
    } else {
      viewBinding.invitedBy.visibility = View.GONE
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The position is captured at bind time. Tapping the footer calls the listener with index 4.
    holder.itemView.setOnClickListener { listener?.didSelectRowAtIndex(position) }
    val item = items[position]
    when (item) {
      is Participant -> bindView(item, (holder as MyViewHolder<*>).binding as LayoutParticipantBinding)
      is Footer -> bind((holder as MyViewHolder<*>).binding as LayoutPartecipantBottomBinding, all.size - 4)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      ITEM -> MyViewHolder(LayoutParticipantBinding.inflate(LayoutInflater.from(parent.context),
        parent, false))
      FOOTER -> MyViewHolder(LayoutPartecipantBottomBinding.inflate(
        LayoutInflater.from(parent.context), parent, false))
      else -> throw IllegalStateException("Item not supported")
    }
  }

  override fun getItemCount(): Int = items.size

  override fun getItemViewType(position: Int): Int {
    return when (items[position]) {
      is Participant -> ITEM
      is Footer -> FOOTER
      else -> throw IllegalStateException("Item not supported")
    }
  }

  /**
   * i is the hidden-participant count, which is formatted into the footer label.
   */
  private fun bind(binding: LayoutPartecipantBottomBinding, i: Int) {
    binding.name.text = binding.root.context.resources.getString(R.string.event_window_labels_participants_available_host, i)
  }

}
