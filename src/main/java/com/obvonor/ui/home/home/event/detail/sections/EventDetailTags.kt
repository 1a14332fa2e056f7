/*
 * Lists an event's tags in the shared generic list layout, inflated into this view at
 * construction. A TagsAdapter supplies the items, and a flexbox layout manager places them in rows
 * instead of one per line.
 */
package com.obvonor.ui.home.home.event.detail.sections

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.obvonor.databinding.LayoutEventDetailGenericListBinding
import com.obvonor.model.Tag
import com.obvonor.ui.addFlexBoxItemSeparator
import com.obvonor.ui.commons.TagsAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager

class EventDetailTags : FrameLayout {

    private val binding = LayoutEventDetailGenericListBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Adapter, layout manager and separator are all set in one call; the tags go to the adapter as
     * given, and an empty list leaves the list with no items.
     */
    fun init(tags: List<Tag>) {
        binding.list.apply {
            adapter = TagsAdapter().apply {
                setItems(tags)
            }
            // ROW direction places the tags side by side, left to right.
            layoutManager = FlexboxLayoutManager(context).apply { flexDirection = FlexDirection.ROW }

            addFlexBoxItemSeparator()
        }
    }
}
