/*
 * Holds the location header row for a RecyclerView. from inflates the layout with the parent's
 * context and attachToRoot false, so the RecyclerView attaches the row itself.
 */
package com.obvonor.ui.auth.location

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obvonor.R

class TextViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun from(parent: ViewGroup): TextViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.layout_location_header, parent, false)
            return TextViewHolder(view)
        }
    }
}
