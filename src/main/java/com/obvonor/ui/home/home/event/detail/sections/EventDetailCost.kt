/*
 * Shows an event's price block. init picks one of three pricing cases from the event dates, fills
 * the two price views for that case, and builds a label with the deadline date, which is shown as
 * HTML under the prices. The price views and the label are set only when dates are given. The
 * label is not shown once the tickets date has passed.
 */
package com.obvonor.ui.home.home.event.detail.sections

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.obvonor.R
import com.obvonor.databinding.LayoutEventDetailCostBinding
import com.obvonor.model.EventDates
import com.obvonor.model.EventPrices
import com.obvonor.model.HasCurrency
import com.obvonor.model.User
import com.obvonor.ui.home.home.event.hideBlock
import com.obvonor.ui.setTextColorRes
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EventDetailCost : FrameLayout {

    private val binding = LayoutEventDetailCostBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Each helper below writes its date as weekday, day and month and its hour as hours and
     * minutes into its label string. Through also, it then fills baseCost and altCost for its case
     * while building that label.
     */
    fun init(prices: EventPrices, dates: EventDates?, user: User) {
        with(binding) {
            // Prices come in cents, as the add-to-cart analytics and the checkout read them.

            fun getLateBidText(startDate: Date, startHour: Date, price: Float) =
                context.getString(R.string.event_window_labels_price_buyable_until, SimpleDateFormat("EEEE d MMMM", Locale.getDefault()).format(startDate), SimpleDateFormat("HH:mm", Locale.getDefault()).format(startHour)).also {
                    baseCost.text = (user as HasCurrency).formatValuePre(price, isCents = true)
                    altCost.isVisible = false
                }

            fun getEarlyBidText(expirationDate: Date, expirationHour: Date, latePrice: Float, earlyPrice: Float) =
                context.getString(R.string.event_window_labels_price_earlybid_expiration, SimpleDateFormat("EEEE d MMMM", Locale.getDefault()).format(expirationDate), SimpleDateFormat("HH:mm", Locale.getDefault()).format(expirationHour)).also {
                    baseCost.text = (user as HasCurrency).formatValuePre(earlyPrice, isCents = true)
                    baseCost.setTextColorRes(R.color.green)
                    altCost.isVisible = true
                    altCost.text = (user as HasCurrency).formatValuePre(latePrice, isCents = true)
                    altCost.setTextColorRes(R.color.grey35)
                    altCost.paintFlags = altCost.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }

            fun getDefaultText(expirationDate: Date, expirationHour: Date, latePrice: Float, earlyPrice: Float?) =
                context.getString(R.string.event_window_labels_price_earlybid_expired, SimpleDateFormat("EEEE d MMMM", Locale.getDefault()).format(expirationDate), SimpleDateFormat("HH:mm", Locale.getDefault()).format(expirationHour)).also {
                    altCost.text = (user as HasCurrency).formatValuePre(latePrice, isCents = true)
                    altCost.setTextColorRes(R.color.text_bold)
                    // With no early price the struck-through base view is hidden, and its text is
                    // then formatted from 0.
                    baseCost.isVisible = earlyPrice != null
                    baseCost.text = (user as HasCurrency).formatValuePre(earlyPrice ?: 0f, isCents = true)
                    baseCost.setTextColorRes(R.color.grey35)
                    baseCost.paintFlags = baseCost.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }

            // With no latebid date there is a single price, and the tickets date gives both the
            // day and the hour. A latebid date still ahead means the early price applies;
            // otherwise the early bid has expired. Example: a latebid tomorrow picks
            // getEarlyBidText, and a latebid yesterday picks getDefaultText.
            val text = dates?.let { eventDates ->
                if (eventDates.latebid == null) getLateBidText(eventDates.tickets, eventDates.tickets, prices.latebid)
                else {
                    // While the latebid date lies ahead, earlybid must be non-null, or this line
                    // throws.
                    if (eventDates.latebid.after(Date())) getEarlyBidText(eventDates.latebid, eventDates.latebid, prices.latebid, prices.earlybid!!)
                    else getDefaultText(eventDates.latebid, eventDates.latebid, prices.latebid, prices.earlybid)
                }
            }

            if (dates != null && text != null) {
                // Once the tickets date has passed, the label goes through hideBlock instead of
                // getting text; the price views set above are left as they are.
                if (dates.tickets.before(Date())) until.hideBlock()
                else until.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }
    }
}
