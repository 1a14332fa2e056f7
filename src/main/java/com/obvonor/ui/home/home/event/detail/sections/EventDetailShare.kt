/*
 * Wraps a share button layout, inflated into this view on construction, and forwards the button's
 * clicks to the callback given to init.
 */
package com.obvonor.ui.home.home.event.detail.sections

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.obvonor.databinding.LayoutEventDetailShareBinding

class EventDetailShare : FrameLayout {

    private val binding = LayoutEventDetailShareBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun init(onClick: () -> Unit) {
        // Each call replaces the previous listener; before init runs, the button has no listener
        // set here.
        binding.shareButton.setOnClickListener { onClick() }
    }

}
