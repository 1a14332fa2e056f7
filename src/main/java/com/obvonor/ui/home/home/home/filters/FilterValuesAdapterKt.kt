@file:JvmName("FilterValuesAdapterKt")

package com.obvonor.ui.home.home.home.filters

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.model.ViewType
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Chips wrap across lines in a Flexbox layout. Every other type is a single vertical list.
 */
fun getLayoutManagerForFilterViewType(context: Context, viewType: ViewType?): RecyclerView.LayoutManager =
    when (viewType) {
        ViewType.Chips -> FlexboxLayoutManager(context)
        else -> LinearLayoutManager(context)
    }
