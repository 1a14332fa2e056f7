/*
 * Binds one pricing option card of the event detail screen. The card colours, badge, HTML title,
 * prices and the deposit and instalment messages all come from the option item. The action button
 * reads its label, enabled state and click behaviour from the listener's action state and follow
 * status. Each optional view is explicitly shown or hidden on every bind, so nothing carries over
 * from an earlier binding.
 */
package com.obvonor.ui.home.event_detail.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.obvonor.R
import com.obvonor.databinding.ItemEventDetailPricingBinding
import com.obvonor.model.EventActionState
import com.obvonor.model.event.EventDetailPricingMessageType
import com.obvonor.model.event.EventDetailPricingOptionsSection
import com.obvonor.model.event.EventDetailSection
import com.obvonor.ui.home.event_detail.EventDetailActionListener
import com.obvonor.ui.home.event_detail.EventDetailAdapter

class EventDetailPricingViewHolder(
    private val binding: ItemEventDetailPricingBinding,
    private val eventDetailActionListener: EventDetailActionListener
) :
    EventDetailAdapter.EventDetailViewHolder(binding) {
    constructor(
        inflater: LayoutInflater,
        parent: ViewGroup,
        actionListener: EventDetailActionListener
    ) : this(
        ItemEventDetailPricingBinding.inflate(inflater, parent, false),
        actionListener
    )

    override fun bind(section: EventDetailSection) {
        val pricingSection = section as EventDetailPricingOptionsSection
        val option = pricingSection.item

        // With no badge, the stroke falls back to neutral_300 and the background to neutral_200;
        // with a badge, both come from its tint.
        binding.card.setStrokeColor(
            ContextCompat.getColorStateList(
                binding.root.context,
                option.badge?.tint?.colorRes ?: R.color.neutral_300
            )
        )
        binding.card.setCardBackgroundColor(
            ContextCompat.getColorStateList(
                binding.root.context,
                option.badge?.tint?.colorResLightEventDetail ?: R.color.neutral_200
            )
        )

        // The let block ends in an assignment, so it yields Unit and the run branch runs only when
        // badge is null.
        option.badge?.let { badge ->
            binding.badge.text = badge.title
            binding.badge.backgroundTintList = ContextCompat.getColorStateList(
                binding.root.context,
                badge.tint.colorRes
            )
            binding.badge.isVisible = true
        } ?: kotlin.run {
            binding.badge.isVisible = false
        }
        binding.title.text = HtmlCompat.fromHtml(option.title, HtmlCompat.FROM_HTML_MODE_LEGACY)

        binding.startingFromLabel.isVisible = option.price.isVariable
        // With a current price, both prices are shown, e.g. initial 50 and current 40; without
        // one, the initial price goes into the currentPrice view and initialPrice is hidden.
        option.price.current?.let { current ->
            binding.initialPrice.text = option.price.formatValuePost(option.price.initial, true)
            binding.currentPrice.text = option.price.formatValuePost(current, true)
            binding.initialPrice.isVisible = true
        } ?: kotlin.run {
            binding.currentPrice.text = option.price.formatValuePost(option.price.initial, true)
            binding.initialPrice.isVisible = false
        }

        // Only the first message of each type is used; later ones of that type are ignored, and if
        // none exists the description is hidden.
        option.messages.find { it.type == EventDetailPricingMessageType.DepositAndSettlement }
            ?.let {
                binding.priceDescription.text =
                    HtmlCompat.fromHtml(it.label, HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.priceDescription.isVisible = true
            } ?: kotlin.run {
            binding.priceDescription.isVisible = false
        }
        option.messages.find { it.type == EventDetailPricingMessageType.Installments }?.let {
            binding.installmentDescription.text =
                HtmlCompat.fromHtml(it.label, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.installmentDescription.isVisible = true
        } ?: kotlin.run {
            binding.installmentDescription.isVisible = false
        }

        // CountDown shows a bookmark label chosen by follow status, and every other state shows
        // the buy label.
        binding.button.text = when (eventDetailActionListener.getActionState()) {
            EventActionState.CountDown -> if (eventDetailActionListener.getEventFollowStatus()) {
                binding.root.context.getString(R.string.event_detail_bookmark_disable_button)
            } else {
                binding.root.context.getString(R.string.event_detail_bookmark_enable_button)
            }

            else -> binding.root.context.getString(R.string.event_detail_pricing_buy)
        }
        // Only Buy and CountDown enable the button, so any other state shows the buy label on a
        // disabled button.
        binding.button.isEnabled = eventDetailActionListener.getActionState() == EventActionState.Buy
                || eventDetailActionListener.getActionState() == EventActionState.CountDown
        // The state is read again at click time rather than at bind time, so a tap acts on the
        // listener's current state.
        binding.button.setOnClickListener {
            when (eventDetailActionListener.getActionState()) {
                EventActionState.Buy -> {
                    eventDetailActionListener.onBuy()
                }

                EventActionState.CountDown -> {
                    eventDetailActionListener.onFollowEvent()
                }
                else -> {
                    // noop
                }
            }

        }
    }
}
