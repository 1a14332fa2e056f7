package com.obvonor.ui.home.event_detail.view_holders

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvonor.databinding.ItemEventDetailCountdownBinding
import com.obvonor.model.event.EventDetailCountdownSection
import com.obvonor.model.event.EventDetailSection
import com.obvonor.ui.home.event_detail.EventDetailAdapter
import com.obvonor.widgets.extensions.formatTimeDifferenceGreatestUnit
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class EventDetailCountdownViewHolder(
    private val binding: ItemEventDetailCountdownBinding
) : EventDetailAdapter.EventDetailViewHolder(binding) {

    private var timer: CountDownTimer? = null
    private var section: EventDetailSection? = null

    private val coroutineCcontext =
        Dispatchers.Main.immediate + SupervisorJob() +
                CoroutineExceptionHandler { _, _ -> }

    init {
        // A detached view (recycled holder or closed screen) stops its countdown; attached again
        // without a rebind, it counts down anew to the bound section's end.
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) { if (timer == null) section?.let(::bind) }
            override fun onViewDetachedFromWindow(v: View) { timer?.cancel(); timer = null }
        })
    }

    constructor(inflater: LayoutInflater, parent: ViewGroup) :
            this(ItemEventDetailCountdownBinding.inflate(inflater, parent, false))

    override fun bind(section: EventDetailSection) {
        this.section = section
        section as EventDetailCountdownSection

        // A holder runs at most one timer. Each bind cancels the previous countdown and starts
        // one for the bound section.
        timer?.cancel()
        run {
            // Duration is the end minus now: an end 90 s ahead gives 90000 ms, ticking once a
            // second. An end already past gives a non-positive duration, so no tick updates the
            // text.
            timer = object :
                    CountDownTimer(section.item.end.time - Date().time, 1000) {

                override fun onFinish() {}

                override fun onTick(millisUntilFinished: Long) {
                    binding.countdown.text =
                            String.formatTimeDifferenceGreatestUnit(
                                    binding.root.context, millisUntilFinished, 3
                            )
                }
            }.apply { start() }
        }
    }
}
