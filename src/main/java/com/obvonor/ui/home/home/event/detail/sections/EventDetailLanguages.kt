/*
 * Compound view that shows an event's language codes as a wrapping row of flag and name items. Its
 * layout root must be a RecyclerView. Init sets a row-direction FlexboxLayoutManager, fills an
 * EventDetailLanguageAdapter and adds flexbox separators.
 */
package com.obvonor.ui.home.home.event.detail.sections

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.databinding.LayoutEventDetailGenericListBinding
import com.obvonor.ui.addFlexBoxItemSeparator
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager

class EventDetailLanguages @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val binding =
        LayoutEventDetailGenericListBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Casts the inflated root to RecyclerView, which throws if the layout root is any other view
     * type.
     */
    fun init(languages: List<String>) {
        (binding.root as RecyclerView).apply {
            layoutManager = FlexboxLayoutManager(context).apply {
                // ROW direction makes items flow left to right and wrap onto new lines as width
                // runs out.
                flexDirection = FlexDirection.ROW
            }

            adapter = EventDetailLanguageAdapter().apply {
                setItems(languages)
            }
            // Each call to init adds this separator again.
            this.addFlexBoxItemSeparator()
        }
    }
}
