/*
 * Renders a profile screen as a vertical list of typed sections, where each row is built by a
 * holder that matches its section type. Assigning sections triggers a full rebind. getItemViewType
 * turns each section's type into its enum ordinal, and onCreateViewHolder maps that ordinal back
 * to a holder class. Every holder casts the section to one concrete class, so a section's type
 * must agree with its class or binding throws ClassCastException. Event suggestion holders
 * register their inner adapters in suggestedEventsAdapters while binding, which lets
 * notifyEventChanged push follow changes into cards already on screen.
 */
package com.obvonor.ui.comehomer_profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.ItemComehomerProfileCrewsBinding
import com.obvonor.databinding.ItemComehomerProfileCrewsItemBinding
import com.obvonor.databinding.ItemComehomerProfileDescriptionBinding
import com.obvonor.databinding.ItemComehomerProfileDividerBinding
import com.obvonor.databinding.ItemComehomerProfileEventsBinding
import com.obvonor.databinding.ItemComehomerProfileEventsPhotosBinding
import com.obvonor.databinding.ItemComehomerProfileEventsPhotosItemBinding
import com.obvonor.databinding.ItemComehomerProfileLocationBinding
import com.obvonor.databinding.ItemComehomerProfileMetAtBinding
import com.obvonor.databinding.ItemComehomerProfileReviewsStatsBinding
import com.obvonor.databinding.ItemComehomerProfileStatsBinding
import com.obvonor.databinding.ItemComehomerProfileTagsBinding
import com.obvonor.model.CrewResponseBase
import com.obvonor.model.EventCard
import com.obvonor.model.EventCardItem
import com.obvonor.model.comehomer_profile.ComehomerProfileCrewSuggestionSection
import com.obvonor.model.comehomer_profile.ComehomerProfileDescriptionSection
import com.obvonor.model.comehomer_profile.ComehomerProfileEventSuggestionsSection
import com.obvonor.model.comehomer_profile.ComehomerProfileEventsPhotosItem
import com.obvonor.model.comehomer_profile.ComehomerProfileEventsPhotosSection
import com.obvonor.model.comehomer_profile.ComehomerProfileLocationSection
import com.obvonor.model.comehomer_profile.ComehomerProfileMetAtSection
import com.obvonor.model.comehomer_profile.ComehomerProfilePhoto
import com.obvonor.model.comehomer_profile.ComehomerProfileReviewsStatsSection
import com.obvonor.model.comehomer_profile.ComehomerProfileSection
import com.obvonor.model.comehomer_profile.ComehomerProfileSectionType
import com.obvonor.model.comehomer_profile.ComehomerProfileStatType
import com.obvonor.model.comehomer_profile.ComehomerProfileStatsSection
import com.obvonor.model.comehomer_profile.ComehomerProfileTagsSection
import com.obvonor.ui.MarginItemDecoration
import com.obvonor.ui.MyRvAdapter
import com.obvonor.ui.addFlexBoxItemSeparator
import com.obvonor.ui.commons.NestedRecyclerViewStateSaver
import com.obvonor.ui.commons.TagsAdapter
import com.obvonor.ui.home.suggested_events.SuggestedEventsAdapter
import com.obvonor.utils.services.AnalyticsService
import com.obvonor.widgets.toDp
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import java.text.DateFormat

/**
 * The five callbacks carry user actions out to the screen. Rows only render data and never
 * navigate or change follow state themselves.
 */
class ComehomerProfileAdapter(
    private val onFollowOrUnfollowEvent: (EventCard) -> Unit,
    private val onGoToEvent: (String) -> Unit,
    private val onGoToAllEvents: (String, Map<String, Any?>?) -> Unit,
    private val onGoToAllReviews: () -> Unit,
    private val onGoToAllPhotos: (ComehomerProfileEventsPhotosItem) -> Unit,
) :
    RecyclerView.Adapter<ComehomerProfileAdapter.ComehomerProfileViewHolder>(),
    NestedRecyclerViewStateSaver {

    /**
     * Filled by EventsHolder.bind, which maps each bound suggestions section to the horizontal
     * adapter showing it. notifyEventChanged walks these entries to update cards in place. Entries
     * are added on bind and never removed here.
     */
    val suggestedEventsAdapters = mutableMapOf<ComehomerProfileEventSuggestionsSection, RecyclerView.Adapter<*>>()

    /**
     * Any new list rebinds every row through notifyDataSetChanged, with no diffing. A change to
     * one section therefore redraws the whole profile.
     */
    var sections: List<ComehomerProfileSection> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = sections.size

    /**
     * The view type is the ordinal of the section's type enum. onCreateViewHolder reverses it with
     * values()[viewType], so both sides stay consistent even if the enum is reordered.
     */
    override fun getItemViewType(position: Int): Int = sections[position].type.ordinal

    override fun onBindViewHolder(holder: ComehomerProfileViewHolder, position: Int) {
        holder.bind(sections[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComehomerProfileViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The when covers every enum constant, so each section type is guaranteed a holder at
        // compile time. A new constant forces a new branch here.
        return when (ComehomerProfileSectionType.values()[viewType]) {
            ComehomerProfileSectionType.Stats -> StatsHolder(inflater, parent)
            ComehomerProfileSectionType.ProfileDescription -> DescriptionHolder(inflater, parent)
            ComehomerProfileSectionType.Location -> LocationHolder(inflater, parent)
            ComehomerProfileSectionType.Meet -> MetAtHolder(inflater, parent)
            ComehomerProfileSectionType.Tags -> TagsAtHolder(inflater, parent)
            ComehomerProfileSectionType.ReviewsStats -> ReviewsStatsHolder(inflater, parent)
            ComehomerProfileSectionType.Events -> EventsHolder(inflater, parent)
            ComehomerProfileSectionType.Crew -> CrewsHolder(inflater, parent)
            ComehomerProfileSectionType.Photos -> EventPhotosHolder(inflater, parent)
            ComehomerProfileSectionType.Divider -> DividerHolder(inflater, parent)
        }
    }

    /**
     * Base holder that only paints the row background. Subclasses call super.bind before filling
     * their content, so the background follows hasSecondaryBackground even when a holder is reused
     * for a different section.
     */
    open inner class ComehomerProfileViewHolder(protected open val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        open fun bind(section: ComehomerProfileSection) {
            binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (section.hasSecondaryBackground) R.color.input_background else R.color.view_background
                )
            )
        }
    }

    // Updates the follow state of the changed event in every suggestion list that contains it
    fun notifyEventChanged(changedEvent: EventCard) {
        // Each registered list is searched for the first card with the same eventId. A list
        // without that event returns from the lambda and is skipped.
        suggestedEventsAdapters.forEach {
            val index =
                it.key.item.items.indexOfFirst { item -> item.descriptor.eventId == changedEvent.eventId }.takeIf { index -> index >= 0 } ?: return@forEach

            // The matching card's descriptor is changed in place, and then only that one position
            // is notified. Other cards in the same list are not rebound.
            it.key.item.items[index].descriptor.followers = changedEvent.followers
            it.key.item.items[index].descriptor.following = changedEvent.following

            it.value.notifyItemChanged(index)
        }
    }

    /**
     * Shows four numbers taken from the stats list. This holder does not call super.bind, so its
     * row keeps the background from its layout.
     */
    private inner class StatsHolder(
        override val binding: ItemComehomerProfileStatsBinding
    ) : ComehomerProfileViewHolder(binding) {
        constructor(inflater: LayoutInflater, parent: ViewGroup) :
                this(ItemComehomerProfileStatsBinding.inflate(inflater, parent, false))

        override fun bind(section: ComehomerProfileSection) {
            val stats = (section as ComehomerProfileStatsSection).item.stats
            // The events figure comes from whichever Organized or Joined entry appears first, and
            // the label follows its type. For example, a Joined entry with value 12 shows the
            // joined-events label and "12". If no such entry exists, first throws
            // NoSuchElementException.
            stats.first { it.type == ComehomerProfileStatType.Organized || it.type == ComehomerProfileStatType.Joined }.let {
                binding.eventsLabel.text =
                    binding.root.context.getString(
                        if (it.type == ComehomerProfileStatType.Joined) R.string.comehomer_profile_stats_joined_events
                        else R.string.comehomer_profile_stats_organized_events
                    )
                binding.eventsValue.text = it.value.toString()
            }
            // Meet and Followers entries must also be present, because first throws when nothing
            // matches.
            binding.peopleMetValue.text =
                stats.first { it.type == ComehomerProfileStatType.Meet }.value.toString()
            binding.followersValue.text =
                stats.first { it.type == ComehomerProfileStatType.Followers }.value.toString()
        }
    }

    private inner class DescriptionHolder(
        override val binding: ItemComehomerProfileDescriptionBinding
    ) : ComehomerProfileViewHolder(binding) {
        constructor(inflater: LayoutInflater, parent: ViewGroup) :
                this(ItemComehomerProfileDescriptionBinding.inflate(inflater, parent, false))

        override fun bind(section: ComehomerProfileSection) {
            super.bind(section)
            (section as ComehomerProfileDescriptionSection).run {
                binding.title.text = item.title
                binding.description.text = item.description
            }
        }
    }

    private inner class LocationHolder(
        override val binding: ItemComehomerProfileLocationBinding
    ) : ComehomerProfileViewHolder(binding) {
        constructor(inflater: LayoutInflater, parent: ViewGroup) :
                this(ItemComehomerProfileLocationBinding.inflate(inflater, parent, false))

        override fun bind(section: ComehomerProfileSection) {
            super.bind(section)
            (section as ComehomerProfileLocationSection).run {
                binding.title.text = item.title
            }
        }
    }

    private inner class MetAtHolder(
        override val binding: ItemComehomerProfileMetAtBinding
    ) : ComehomerProfileViewHolder(binding) {
        constructor(inflater: LayoutInflater, parent: ViewGroup) :
                this(ItemComehomerProfileMetAtBinding.inflate(inflater, parent, false))

        override fun bind(section: ComehomerProfileSection) {
            super.bind(section)
            (section as ComehomerProfileMetAtSection).run {
                // Formats the date in the device's default locale with the default date style.
                binding.date.text = DateFormat.getDateInstance().format(item.date)
                binding.linkToEvent.text = item.event.title
                // Tapping the link opens the event by its id through onGoToEvent.
                binding.linkToEvent.setOnClickListener {
                    onGoToEvent(item.event.id)
                }
            }
        }
    }

    private inner class TagsAtHolder(
        override val binding: ItemComehomerProfileTagsBinding
    ) : ComehomerProfileViewHolder(binding) {
        constructor(inflater: LayoutInflater, parent: ViewGroup) :
                this(ItemComehomerProfileTagsBinding.inflate(inflater, parent, false))

        override fun bind(section: ComehomerProfileSection) {
            super.bind(section)
            (section as ComehomerProfileTagsSection).run {
                binding.title.text = item.title
                // A new TagsAdapter and FlexboxLayoutManager are created on each bind. With ROW
                // direction, tags wrap onto further lines instead of scrolling.
                binding.list.adapter = TagsAdapter().apply {
                    items = item.tags
                }
                binding.list.layoutManager = FlexboxLayoutManager(binding.list.context).apply {
                    flexDirection = FlexDirection.ROW
                }

                binding.list.addFlexBoxItemSeparator()
            }
        }
    }

    private inner class ReviewsStatsHolder(
        override val binding: ItemComehomerProfileReviewsStatsBinding
    ) : ComehomerProfileViewHolder(binding) {
        constructor(inflater: LayoutInflater, parent: ViewGroup) :
                this(ItemComehomerProfileReviewsStatsBinding.inflate(inflater, parent, false))

        override fun bind(section: ComehomerProfileSection) {
            super.bind(section)
            (section as ComehomerProfileReviewsStatsSection).run {
                with(binding.reviewsStats) {
                    // Hands the average and the distribution to the reviews stats view, which
                    // draws them.
                    init(item.average, item.distribution)
                }

                binding.toAllReviews.setOnClickListener {
                    onGoToAllReviews()
                }
            }
        }
    }

    /**
     * Shows a horizontal, snapping carousel of suggested event cards. Unlike the other holders it
     * is public, because suggestedEventsAdapters exposes the adapter it owns.
     */
    inner class EventsHolder(
        override val binding: ItemComehomerProfileEventsBinding
    ) : ComehomerProfileViewHolder(binding) {
        constructor(inflater: LayoutInflater, parent: ViewGroup) :
                this(ItemComehomerProfileEventsBinding.inflate(inflater, parent, false))

        /**
         * One adapter per holder, kept across rebinds. A card click is logged with its position
         * and the fixed "suggested-items-comehomer-profile" source before the event is opened.
         * Follow taps go straight to onFollowOrUnfollowEvent.
         */
        private val adapter = SuggestedEventsAdapter(
            { event, position ->
                AnalyticsService.logSuggestedItemClicked(event, position, "suggested-items-comehomer-profile")
                onGoToEvent(event.descriptor.eventId)
            },
            onFollowOrUnfollowEvent
        )

        /**
         * Captured at construction, before bind can change it, so the layout's padding can be
         * restored after a single-card section has shrunk it.
         */
        private val defaultPaddingRight = binding.list.paddingRight

        init {
            binding.list.adapter = adapter

            binding.list.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)

            // Snaps the carousel so each fling settles on one centred card.
            PagerSnapHelper().also {
                it.attachToRecyclerView(binding.list)
            }
        }

        override fun bind(section: ComehomerProfileSection) {
            super.bind(section)
            (section as ComehomerProfileEventSuggestionsSection).run {
                // Registers this adapter under the current section so notifyEventChanged can find
                // it. A recycled holder adds another entry for the new section and leaves the old
                // one in place.
                suggestedEventsAdapters[this] = adapter
                binding.title.text = item.title
                binding.description.text = item.description

                // The "all events" link appears only when target parameters exist. Those
                // parameters and the section title are passed to onGoToAllEvents.
                val targetParameters = item.targetParameters
                if (targetParameters != null) {
                    binding.toAllEvents.visibility = View.VISIBLE
                    binding.toAllEvents.setOnClickListener {
                        onGoToAllEvents(item.title, targetParameters)
                    }
                } else {
                    binding.toAllEvents.visibility = View.GONE
                }
            }

            // Only EventCardItem entries are shown. Other item kinds in the section are filtered
            // out here.
            val events = section.item.items.filterIsInstance<EventCardItem>()

            // With a single card, the right padding becomes 2dp so the card takes almost the full
            // width. With more cards, the original padding is restored.
            binding.list.setPadding(
                binding.list.paddingLeft,
                binding.list.paddingTop,
                if (events.size == 1) 2.toDp else defaultPaddingRight,
                binding.list.paddingBottom,
            )

            // With exactly one card there is nothing to scroll, so the over-scroll glow is turned
            // off. Two or more cards restore it.
            binding.list.overScrollMode = if (events.size == 1) View.OVER_SCROLL_NEVER else View.OVER_SCROLL_ALWAYS

            adapter.items = events

            // Scroll state is keyed by the section's position in sections, so the carousel returns
            // to where the user left it after its row is recycled and rebound.
            attachStateListener(binding.list, sections.indexOf(section))
            restoreScrollState(binding.list, sections.indexOf(section))
        }
    }

    private inner class CrewsHolder(
        override val binding: ItemComehomerProfileCrewsBinding
    ) : ComehomerProfileViewHolder(binding) {
        /**
         * The bottom margin decoration is added once, when the holder is inflated. Adding it in
         * bind would stack a new margin each time the holder is reused.
         */
        constructor(inflater: LayoutInflater, parent: ViewGroup) :
                this(ItemComehomerProfileCrewsBinding.inflate(inflater, parent, false).apply {
                    list.addItemDecoration(
                        MarginItemDecoration(
                            bottom = root.context.resources.getDimension(R.dimen.margin_small).toInt()
                        )
                    )
                })

        /**
         * Each crew cell lays out one crew through the crew view's layout method, passing false as
         * its second argument.
         */
        private inner class CrewsAdapter : MyRvAdapter<CrewResponseBase, ItemComehomerProfileCrewsItemBinding>() {
            override fun bindView(item: CrewResponseBase, viewBinding: ItemComehomerProfileCrewsItemBinding) {
                viewBinding.crew.layout(item, false)
            }

            override fun inflater(
                parent: ViewGroup,
                attachToParent: Boolean,
                layoutInflater: LayoutInflater
            ): ItemComehomerProfileCrewsItemBinding {
                return ItemComehomerProfileCrewsItemBinding.inflate(layoutInflater, parent, false)
            }
        }

        override fun bind(section: ComehomerProfileSection) {
            super.bind(section)
            (section as ComehomerProfileCrewSuggestionSection).run {
                binding.title.text = item.title
                binding.list.adapter = CrewsAdapter().apply {
                    // At most the first five crews are shown. A new adapter is set on every bind.
                    items = item.crews.take(5)
                }
            }
        }
    }

    private inner class EventPhotosHolder(
        override val binding: ItemComehomerProfileEventsPhotosBinding
    ) : ComehomerProfileViewHolder(binding) {
        constructor(inflater: LayoutInflater, parent: ViewGroup) :
                this(
                    ItemComehomerProfileEventsPhotosBinding.inflate(inflater, parent, false).apply {
                        // Three columns, so the six-photo cap fills two rows.
                        list.layoutManager = GridLayoutManager(root.context, 3, LinearLayoutManager.VERTICAL, false)
                        // The same small margin goes above and below each cell.
                        val gap = root.context.resources.getDimension(R.dimen.margin_small).toInt()
                        list.addItemDecoration(MarginItemDecoration(top = gap, bottom = gap))
                    }
                )

        /**
         * Shows up to MAX_PHOTOS photos from one events-photos item. Every cell opens that whole
         * item through onGoToAllPhotos, not the single photo tapped.
         */
        private inner class PhotosAdapter(private val section: ComehomerProfileEventsPhotosItem) : MyRvAdapter<ComehomerProfilePhoto, ItemComehomerProfileEventsPhotosItemBinding>() {
            private val MAX_PHOTOS = 6

            // Caps the count at MAX_PHOTOS while items keeps every photo. The hidden remainder can
            // then still be counted in bindView.
            override fun getItemCount(): Int {
                return if (items.size > MAX_PHOTOS) MAX_PHOTOS else items.size
            }

            override fun bindView(item: ComehomerProfilePhoto, viewBinding: ItemComehomerProfileEventsPhotosItemBinding) {
                // The last visible photo shows how many photos are hidden
                viewBinding.moreCounter.visibility = if (items.size > MAX_PHOTOS && items.indexOf(item) == itemCount - 1) {
                    View.VISIBLE
                } else View.GONE
                // The text is set on every cell, even when hidden. With fewer than six photos it
                // would be negative, but then the counter is never visible.
                viewBinding.moreCounter.text = "+${items.size - MAX_PHOTOS}"
                viewBinding.card.setOnClickListener {
                    onGoToAllPhotos(section)
                }
                // Glide loads the photo URL into the cell's image view asynchronously.
                Glide.with(viewBinding.root.context).load(item.url).into(viewBinding.photo)
            }

            override fun inflater(
                parent: ViewGroup,
                attachToParent: Boolean,
                layoutInflater: LayoutInflater
            ): ItemComehomerProfileEventsPhotosItemBinding {
                return ItemComehomerProfileEventsPhotosItemBinding.inflate(layoutInflater, parent, false)
            }
        }

        override fun bind(section: ComehomerProfileSection) {
            super.bind(section)
            (section as ComehomerProfileEventsPhotosSection).run {
                binding.title.text = item.title
                binding.description.text = item.subtitle
                binding.list.adapter = PhotosAdapter(item).apply {
                    // Photos from all groups in the item are flattened into one list, in group
                    // order, before the cap is applied.
                    items = item.photos.flatMap { it.photos }
                }
            }
        }
    }

    /**
     * Has no bind of its own, so a divider row only gets the background from the base holder.
     */
    private inner class DividerHolder(
        override val binding: ItemComehomerProfileDividerBinding
    ) : ComehomerProfileViewHolder(binding) {
        constructor(inflater: LayoutInflater, parent: ViewGroup) :
                this(ItemComehomerProfileDividerBinding.inflate(inflater, parent, false))
    }
}
