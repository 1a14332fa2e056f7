/*
 * Renders the suggested users of a ShowCaseUserSuggestionsGroup. Each row shows an avatar, a role
 * line, a name, a description, a rating, counters, and balloon shapes tinted from the entry's
 * backgroundTint. A tap reports the entry's target route to listener. reloadItem lets the owner
 * rebind only the row of one user, found by comehomer id, instead of reloading the whole list.
 */
package com.obvonor.ui.home_landing.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.LayoutShowcaseUserItemBinding
import com.obvonor.model.showcase.ShowCaseUserSuggestionsGroup
import com.obvonor.model.showcase.darkVariant
import com.obvonor.model.showcase.mediumVariant
import com.obvonor.ui.MyViewHolder
import com.obvonor.widgets.rating_bars.StaticRatingBar

class ShowCaseUsersAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var item: ShowCaseUserSuggestionsGroup? = null
    var listener: ShowCaseInterface? = null

    override fun getItemCount(): Int {
        return item?.items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyViewHolder(
            LayoutShowcaseUserItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder<*>) {
            val binding = holder.binding as LayoutShowcaseUserItemBinding? ?: return
            item?.items?.get(position)?.let { item ->
                Glide.with(binding.root)
                    .load(item.comehomer.avatar)
                    .placeholder(R.drawable.user_placeholder)
                    .centerCrop()
                    .into(binding.avatar)
                // The role line shows the superhost label when status is a host and superhost is
                // set, and the host label for other hosts. It is empty when status is null or not
                // a host. The !! relies on the isHost() check just above, which has already seen a
                // non-null status.
                binding.userSubtitle.text = if (item.comehomer.status?.isHost() == true) {
                    if (item.comehomer.status!!.superhost) binding.root.context.getString(R.string.common_labels_user_role_superhost) else binding.root.context.getString(R.string.common_labels_user_role_host)
                } else {
                    ""
                }
                binding.userDisplayName.text = item.comehomer.display_name
                binding.userDescription.text = item.description

                // Each row uses one base colour: three balloons get its mediumVariant, the small
                // inner balloon gets its darkVariant, and the header gets the colour itself.
                val color = ContextCompat.getColor(binding.root.context, item.backgroundTint.color)
                listOf(binding.baloonInternalBig, binding.baloonExternalBig, binding.baloonExternalSmall).forEach {
                    it.setCardBackgroundColor(color.mediumVariant)
                }

                StaticRatingBar.setRating(binding.ratingBar, item.rating)
                // The number is written before the plural word. For 3, the text is "3 " followed
                // by the R.plurals.events form chosen for quantity 3.
                binding.eventsCount.text = item.nextEventsCount.toString() + " " + binding.root.context.resources.getQuantityString(R.plurals.events, item.nextEventsCount, item.nextEventsCount)
                // A null people count is shown as 0.
                binding.userInvitedCount.text = binding.root.context.getString(R.string.comehomers_counters_people_hosted, item.people?.toInt() ?: 0)
                binding.baloonInternalSmall.setCardBackgroundColor(color.darkVariant)
                binding.headerView.setBackgroundColor(color)
                binding.root.setOnClickListener {
                    listener?.didSelectRoute(item.target)
                }
            }
        }
    }

    /**
     * Refreshes only the first row whose comehomer id equals id. When the group or its list is
     * null, nothing is notified.
     */
    fun reloadItem(id: String) {
        item?.items?.indexOfFirst { it.comehomer.id == id }?.let {
            this.notifyItemChanged(it)
        }
    }


}
