package com.obvonor.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A row holding the binding it was inflated with.
 */
open class MyViewHolder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
