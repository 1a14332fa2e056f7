/*
 * A FrameLayout listing an event's co-hosts in a RecyclerView. init builds an
 * EventDetailCoHostsAdapter over the given hosts and adds a margin decoration between rows. It
 * bridges the adapter's Listener interface to the plain lambda the caller passes in. A host count
 * is added to the section title once there are at least four hosts.
 */
package com.obvonor.ui.home.home.event.detail.sections

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obvonor.R
import com.obvonor.databinding.LayoutEventDetailCoHostsBinding
import com.obvonor.model.EventOrganizer
import com.obvonor.ui.MarginItemDecoration
import com.obvonor.widgets.toPx

class EventDetailCoHosts @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutEventDetailCoHostsBinding
        .inflate(LayoutInflater.from(context), this, true)

    fun init(
        hosts: List<EventOrganizer>,
        onHostClicked: (host: EventOrganizer) -> Unit,
    ) {
        binding.recyclerView.apply {
            // A new adapter is created on every init call, and it gets its own mutable copy of the
            // hosts list.
            adapter = EventDetailCoHostsAdapter()
                .apply {
                    items = hosts.toMutableList()

                    listener = object : EventDetailCoHostsAdapter.Listener<EventOrganizer> {
                        override fun onHostClicked(item: EventOrganizer) {
                            onHostClicked.invoke(item)
                        }
                    }
                }
            // Each init call adds one more decoration, so calling init again on the same view
            // stacks the spacing.
            addItemDecoration(
                MarginItemDecoration(
                    0,
                    16.toPx,
                    0,
                    0
                )
            )
        }

        // Below four hosts, the title keeps its layout default. With 5 hosts, for example, the
        // title becomes the hosts title followed by "  (5)".
        if (hosts.size >= 4) {
            binding.sectionTitle.text = context.getString(R.string.hosts_list_title) +
                    "  (${hosts.size})"
        }
    }

}
