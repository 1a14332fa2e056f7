/*
 * Renders a vertical home showcase of mixed sections, choosing a view holder from each section's
 * type index. Most holders host a horizontal nested RecyclerView with their own child adapter and
 * a PagerSnapHelper. onBindViewHolder pushes section data into that child adapter and sets this
 * adapter as the child's listener, so route and follow callbacks are forwarded to the outer
 * listener. It also passes the row's position to the NestedRecyclerViewStateSaver helpers.
 * Suggested-event holders register their child adapter in suggestedEventsAdapters, so
 * notifyEventChanged can later patch follow data and redraw just the affected card.
 */
package com.obvonor.ui.home_landing.adapters

import android.animation.ArgbEvaluator
import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obvonor.databinding.LayoutShowcaseDividerBinding
import com.obvonor.databinding.LayoutShowcaseExperienceSuggestionsBinding
import com.obvonor.databinding.LayoutShowcaseExploreBinding
import com.obvonor.databinding.LayoutShowcaseInfoBinding
import com.obvonor.databinding.LayoutShowcaseSpecialEventsBinding
import com.obvonor.databinding.LayoutShowcaseUserSuggestionsBinding
import com.obvonor.databinding.LayoutShowcaseWizardBinding
import com.obvonor.databinding.LayoutSuggestedEventsContainerBinding
import com.obvonor.model.EventCard
import com.obvonor.model.EventCardItem
import com.obvonor.model.Item
import com.obvonor.model.SuggestedEventsSection
import com.obvonor.model.showcase.ShowCaseItemType
import com.obvonor.model.showcase.ShowCaseExploreGroupSection
import com.obvonor.model.showcase.ShowCaseInformationSection
import com.obvonor.model.showcase.ShowCaseSectionItem
import com.obvonor.model.showcase.ShowCaseSpecialEventsGroupSection
import com.obvonor.model.showcase.ShowCaseSuggestedEventsSection
import com.obvonor.model.showcase.ShowCaseSuggestionGroupSection
import com.obvonor.model.showcase.ShowCaseUserSuggestionsGroupSection
import com.obvonor.model.showcase.ShowCaseWizardSection
import com.obvonor.ui.MyViewHolder
import com.obvonor.ui.commons.NestedRecyclerViewStateSaver
import com.obvonor.ui.home.suggested_events.SuggestedEventsAdapter
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

class ShowCaseAdapter(
    private val onEventClicked: (Item, Int) -> Unit,
    private val onFollowOrUnfollowEvent: (event: EventCard) -> Unit,
    listener: ShowCaseInterface,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ShowCaseInterface,
    NestedRecyclerViewStateSaver {

    /**
     * Maps each bound suggested-events section to the child adapter showing it; entries are added
     * in ShowcaseSuggestedEventsHolder.bind and read by notifyEventChanged, and no shown code
     * removes them.
     */
    val suggestedEventsAdapters = mutableMapOf<SuggestedEventsSection, RecyclerView.Adapter<*>>()

    var items: List<ShowCaseSectionItem> = mutableListOf()
        set(value) {
            field = value
            // Every assignment rebinds all visible rows, since no diffing is done between the old
            // and new lists.
            notifyDataSetChanged()
        }

    /**
     * Receives the route and follow callbacks that child adapters send to this adapter.
     */
    private val listener: ShowCaseInterface = listener

    val userHolderIndex: Int?
        get() {
            // For example, items [explore, divider, user suggestions] give 2, while a list with no
            // user-suggestions section gives -1, which takeIf turns into null.
            return items.indexOfFirst { it is ShowCaseUserSuggestionsGroupSection }
                .takeIf { it >= 0 }
        }

    /**
     * Dispatches on the holder class first, then checks the section class; if they disagree
     * nothing is bound, and divider rows, being plain MyViewHolder, match no branch at all.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        if (holder is ShowcaseExporeHolder) {
            if (item is ShowCaseExploreGroupSection) {
                holder.adapter.item = item.item
                holder.binding.exploreSectionTitle.text = item.item.title
                holder.binding.sectionSubtitle.text = item.item.subtitle
                // The subtitle view is hidden when the subtitle is null or empty.
                holder.binding.sectionSubtitle.isVisible = item.item.subtitle.isNullOrEmpty().not()
                // Makes child clicks pass through didSelectRoute and didSelectFollow below, which
                // forward them to the outer listener.
                holder.adapter.listener = this
                // Each nested list gets its scroll listener and then its saved offset, both keyed
                // by this row's adapter position.
                attachStateListener(holder.binding.recyclerView, position)
                restoreScrollState(holder.binding.recyclerView, position)
            }
        } else if (holder is ShowcasExperienceHolder) {
            if (item is ShowCaseSuggestionGroupSection) {
                // When the section carries no item, nothing is rebound and the holder keeps
                // whatever views it already had.
                item.item?.let {
                    holder.adapter.item = it
                    holder.binding.sectionTitle.text = it.title
                    holder.binding.sectionSubtitle.text = it.subtitle
                    holder.adapter.listener = this
                    attachStateListener(holder.binding.recyclerView, position)
                    restoreScrollState(holder.binding.recyclerView, position)
                }
            }
        } else if (holder is ShowcasWizardHolder) {
            val binding = holder.binding
            if (item is ShowCaseWizardSection) {
                // Glide loads the wizard image center-cropped into wizardImage, tied to the root
                // view's lifecycle.
                item.item?.let { section ->
                    Glide.with(binding.root)
                        .load(item.item.image)
                        .centerCrop()
                        .into(binding.wizardImage)
                    binding.wizardTitle.text = section.title
                    binding.wizardSubtitle.text = section.subtitle
                    binding.ctaButton.text = section.cta
                }
            }
        } else if (holder is ShowcasInfoHolder) {
            if (item is ShowCaseInformationSection) {
                holder.binding.sectionTitle.text = item.item.title
                holder.binding.dismissButton.setOnClickListener {}
            }
        } else if (holder is ShowcaseUsersHolder) {
            if (item is ShowCaseUserSuggestionsGroupSection) {
                holder.binding.sectionTitle.text = item.item.subtitle
                holder.binding.sectionHeader.text = item.item.title
                holder.adapter.item = item.item
                holder.adapter.listener = this
                attachStateListener(holder.binding.recyclerView, position)
                restoreScrollState(holder.binding.recyclerView, position)
            }
        } else if (holder is ShowcaseSpecialEventsHolder) {
            if (item is ShowCaseSpecialEventsGroupSection) {
                holder.adapter.item = item.item
                holder.adapter.listener = this
                // The indicator is given both the nested list and the holder's own snap helper, so
                // it follows the same snapped page.
                holder.binding.indicator.attachToRecyclerView(holder.binding.recyclerView,
                    holder.snap
                )
                attachStateListener(holder.binding.recyclerView, position)
                restoreScrollState(holder.binding.recyclerView, position)
            }
        } else if (holder is ShowcaseSuggestedEventsHolder) {
            if (item is ShowCaseSuggestedEventsSection) {
                holder.bind(item.item, position)
            }
        }
    }

    /**
     * The child adapter, snap helper and layout manager are set up once here, so a recycled holder
     * reuses them and binding only swaps data.
     */
    class ShowcaseExporeHolder(binding: LayoutShowcaseExploreBinding): MyViewHolder<LayoutShowcaseExploreBinding>(binding) {
        var adapter = ShowCaseExploreAdapter()

        init {
            val snap = PagerSnapHelper()
            snap.attachToRecyclerView(binding.recyclerView)
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = object : LinearLayoutManager(
                binding.root.context,
                HORIZONTAL,
                false
            ) {
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                    // Forces every child to 66% of the list's width whatever its XML says, e.g. a
                    // 1080 px list gives 712 px cards (712.8 truncated); returning true accepts
                    // the changed params.
                    lp.width = (this.width * 0.66).toInt()
                    return true
                }
            }
        }
    }

    class ShowcasExperienceHolder(binding: LayoutShowcaseExperienceSuggestionsBinding): MyViewHolder<LayoutShowcaseExperienceSuggestionsBinding>(binding) {
        var adapter = ShowCaseExperiencesAdapter()

        init {
            // PREVENT_WHEN_EMPTY makes RecyclerView hold back restoring its layout state until
            // this adapter has items.
            adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            val snap = PagerSnapHelper()
            snap.attachToRecyclerView(binding.recyclerView)
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = object : LinearLayoutManager(
                binding.root.context,
                HORIZONTAL,
                false
            ) {
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                    // Children take 86% of the list width, e.g. 1080 px gives 928 px.
                    lp.width = (this.width * 0.86).toInt()
                    return true
                }
            }
        }
    }

    class ShowcasWizardHolder(binding: LayoutShowcaseWizardBinding): MyViewHolder<LayoutShowcaseWizardBinding>(binding) {

    }

    class ShowcasInfoHolder(binding: LayoutShowcaseInfoBinding): MyViewHolder<LayoutShowcaseInfoBinding>(binding) {

    }

    class ShowcaseUsersHolder(binding: LayoutShowcaseUserSuggestionsBinding): MyViewHolder<LayoutShowcaseUserSuggestionsBinding>(binding) {
        var adapter = ShowCaseUsersAdapter()

        init {
            val snap = PagerSnapHelper()
            snap.attachToRecyclerView(binding.recyclerView)
            binding.recyclerView.adapter = adapter

            // The underline flag is OR-ed into the existing paint flags so other flags are kept.
            binding.readAll.paintFlags =
                (binding.readAll.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
            binding.readAll.isVisible = false

            binding.recyclerView.layoutManager = object : LinearLayoutManager(binding.root.context, HORIZONTAL, false) {
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                    // Children take 70% of the list width, e.g. 1000 px gives 700 px.
                    lp.width = (this.width * 0.7).toInt()
                    return true
                }
            }
        }
    }

    /**
     * Cross-fades the card background between the tints of the two pages the carousel currently
     * sits between.
     */
    class ShowcaseSpecialEventsHolder(binding: LayoutShowcaseSpecialEventsBinding): MyViewHolder<LayoutShowcaseSpecialEventsBinding>(binding) {
        var adapter = ShowCaseSpecialEventsAdapter()
        val snap = PagerSnapHelper()
        private var evaluator = ArgbEvaluator()

        init {
            adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            binding.recyclerView.adapter = adapter
            val layoutManager =
                binding.recyclerView.layoutManager as LinearLayoutManager

            snap.attachToRecyclerView(binding.recyclerView)
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Example: width 1000 and offset 2300 give firstPosition 2 and pageOffset 0.3.
                    val scroll = recyclerView.computeHorizontalScrollOffset()
                    val width = recyclerView.width
                    val firstPosition = scroll / width
                    val pageOffset =
                        (scroll % width).toFloat() / width

                    Log.i("PageOffset", pageOffset.toString())

                    // firstPosition + pageOffset is 2.3 in the example, so floor picks page 2 and
                    // ceil page 3; at an exact page both are the same index.
                    val floor = floor(firstPosition + pageOffset).toFloat()
                    val max = max(0f, floor).toInt()
                    val ceil = ceil(firstPosition + pageOffset).toFloat()
                    // The ceiling index is capped at itemCount and the floor index is kept at 0 or
                    // above.
                    val min = min(adapter.itemCount.toFloat(), ceil).toInt()

                    // Safe calls make first or second null when the adapter has no item, and the
                    // color update is then skipped.
                    val first = adapter.item?.items?.get(max)
                    val second = adapter.item?.items?.get(min)

                    if (first != null && second != null) {
                        val firstValue = ContextCompat.getColor(binding.root.context,
                            first.backgroundTint.color
                        )
                        val endValue = ContextCompat.getColor(binding.root.context,
                            second.backgroundTint.color
                        )
                        // The evaluator blends the two colors by pageOffset, so 0.3 is 30% of the
                        // way from the left page's tint to the right page's tint.
                        val current = evaluator.evaluate(pageOffset, firstValue, endValue) as Int
                        binding.card.setCardBackgroundColor(current)
                    }
                }
            })
        }



    }

    /**
     * Declared inner so it can use the outer adapter's click callbacks and its
     * suggestedEventsAdapters map.
     */
    inner class ShowcaseSuggestedEventsHolder(binding: LayoutSuggestedEventsContainerBinding) : MyViewHolder<LayoutSuggestedEventsContainerBinding>(binding) {
        private val adapter = SuggestedEventsAdapter(onEventClicked, onFollowOrUnfollowEvent)

        init {
            binding.list.adapter = adapter
            binding.list.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            PagerSnapHelper().attachToRecyclerView(binding.list)
        }

        fun bind(item: SuggestedEventsSection, index: Int) {
            // Registers this holder's adapter under the section so notifyEventChanged can find it
            // when a follow state changes.
            suggestedEventsAdapters[item] = adapter

            binding.title.text = item.title
            binding.description.text = item.description
            // Only EventCardItem entries are shown, and notifyEventChanged filters the same way,
            // so its indices match the child adapter's positions.
            this.adapter.items = item.items.filterIsInstance<EventCardItem>()

            attachStateListener(binding.list, index)
            restoreScrollState(binding.list, index)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type from getItemViewType is mapped back to a ShowCaseItemType, and each type
        // inflates its own binding.
        return when(ShowCaseItemType.type(viewType)) {
            ShowCaseItemType.explore -> ShowcaseExporeHolder(LayoutShowcaseExploreBinding.inflate(inflater, parent, false))
            ShowCaseItemType.wizard -> ShowcasWizardHolder(LayoutShowcaseWizardBinding.inflate(inflater, parent, false))
            // Dividers use the base MyViewHolder, so onBindViewHolder leaves them as inflated.
            ShowCaseItemType.divider -> MyViewHolder(LayoutShowcaseDividerBinding.inflate(inflater, parent, false))
            ShowCaseItemType.info -> ShowcasInfoHolder(LayoutShowcaseInfoBinding.inflate(inflater, parent, false))
            ShowCaseItemType.shortcuts -> ShowcasExperienceHolder(LayoutShowcaseExperienceSuggestionsBinding.inflate(inflater, parent, false))
            ShowCaseItemType.comehomers -> ShowcaseUsersHolder(LayoutShowcaseUserSuggestionsBinding.inflate(inflater, parent, false))
            ShowCaseItemType.special -> ShowcaseSpecialEventsHolder(LayoutShowcaseSpecialEventsBinding.inflate(inflater, parent, false))
            ShowCaseItemType.suggested -> ShowcaseSuggestedEventsHolder(LayoutSuggestedEventsContainerBinding.inflate(inflater, parent, false))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The section type's index is the view type, which onCreateViewHolder turns back into a
        // type.
        return items[position].type.getIndex()
    }

    /**
     * Forwards child adapters' callbacks to the listener passed in the constructor.
     */
    override fun didSelectRoute(route: String) {
        listener.didSelectRoute(route)
    }

    override fun didSelectFollow(id: String, status: Boolean) {
        listener.didSelectFollow(id, status)
    }

    /**
     * Notify the change on the event propagated by the UI in the event list.
     */
    fun notifyEventChanged(changedEvent: EventCard) {
        // Update adapters in showcase
        suggestedEventsAdapters.forEach { suggestedSections ->
            val cards = suggestedSections.key.items.filterIsInstance<EventCardItem>()
            // In each registered section, the card whose eventId matches is looked up in the same
            // filtered list the child adapter shows; sections without it are skipped. On a match,
            // followers and following are copied onto that card's descriptor in place, and only
            // that card is redrawn.
            cards.indexOfFirst { it.descriptor.eventId == changedEvent.eventId }
                .takeIf { it >= 0 }?.let { index ->
                    val suggestedEvent = cards[index].descriptor
                    suggestedEvent.followers =  changedEvent.followers
                    suggestedEvent.following = changedEvent.following
                    suggestedSections.value.notifyItemChanged(index)
                }
        }
    }
}
