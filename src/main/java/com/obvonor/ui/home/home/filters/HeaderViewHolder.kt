/*
 * Builds the header row of the recent-locations list: from inflates the header layout, sets the
 * last-positions title on it and returns it wrapped in a TextViewHolder.
 */
package com.obvonor.ui.home.home.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obvonor.R
import com.obvonor.ui.auth.location.TextViewHolder

class HeaderViewHolder(view: View): RecyclerView.ViewHolder(view) {
    companion object {
        fun from(parent: ViewGroup): TextViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // The cast needs the header layout's root view to be a TextView, or it throws.
            val textView = layoutInflater.inflate(R.layout.layout_location_header, parent, false) as TextView
            textView.text = textView.context.getString(R.string.proximity_window_last_positions)
            return TextViewHolder(textView)
        }
    }
}
