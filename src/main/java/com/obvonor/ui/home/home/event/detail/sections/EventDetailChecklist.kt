/*
 * A FrameLayout that shows a button leading to the event checklist; it does nothing on its own and
 * forwards taps to the callback given to init.
 */
package com.obvonor.ui.home.home.event.detail.sections

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obvonor.databinding.LayoutEventDetailChecklistBinding

class EventDetailChecklist @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding =
        LayoutEventDetailChecklistBinding
            .inflate(LayoutInflater.from(context), this, true)

    fun init(onClicked: () -> Unit) {
        // Each call replaces the previous click listener.
        binding.goToChecklist.setOnClickListener { onClicked() }
    }
}
