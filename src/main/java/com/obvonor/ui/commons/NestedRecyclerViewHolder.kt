/*
 * Lets a view holder expose the RecyclerView nested inside it.
 */
package com.obvonor.ui.commons

import androidx.recyclerview.widget.RecyclerView

interface NestedRecyclerViewHolder {

    fun getNestedRecyclerView(): RecyclerView
}
