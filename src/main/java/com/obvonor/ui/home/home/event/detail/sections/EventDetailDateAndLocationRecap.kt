/*
 * Fills a recap of an event's date span, place and line. init formats the dates with
 * formatEventDate, picks a place text, sets the line label, and loads the line tag's icon into the
 * icon view with Glide.
 */
package com.obvonor.ui.home.home.event.detail.sections

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.LayoutEventDetailDateAndLocationRecapBinding
import com.obvonor.model.Line
import com.obvonor.model.Tag
import com.obvonor.ui.formatEventDate
import java.util.Date

class EventDetailDateAndLocationRecap : FrameLayout {

    private val binding = LayoutEventDetailDateAndLocationRecapBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun init(isOnline: Boolean, startDate: Date, endDate: Date, presence: Line, lineTag: Tag, zone: String?) {
        with(binding) {

            // Prepare data to display
            val dateString = context.formatEventDate(startDate, endDate, presence)
            // Online events show a fixed label instead of the zone. Otherwise each ", " becomes "
            // - ", so "Paris, France" reads "Paris - France", and a null zone leaves the text
            // null.
            val zoneString = if (isOnline) context.getString(R.string.event_window_labels_online) else zone?.replace(", ", " - ")

            // Set data to views
            date.text = dateString
            // The explicit this selects the binding's zone view, because the zone parameter
            // shadows it.
            this.zone.text = zoneString
            lineLabel.text = lineTag.label
            Glide.with(context).load(lineTag.icon ?: "").centerInside().into(lineIcon)
        }
    }
}
