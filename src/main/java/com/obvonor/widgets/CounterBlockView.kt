/*
 * A compound view that shows an icon, an uppercased label and a number, all filled in by a single
 * layout call that takes resource ids.
 */
package com.obvonor.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import com.obvonor.databinding.CounterBlockBinding

import java.util.Locale

class CounterBlockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): LinearLayoutCompat(context, attrs) {
    private var _binding: CounterBlockBinding? = null
    private val binding get() = _binding!!

    init {
        // Inflated without attaching, then added by hand as the only child.
        CounterBlockBinding.inflate(LayoutInflater.from(context), this, false).also {
            addView(it.root)
            _binding = it
        }
    }

    fun layout(drawable: Int, text: Int, count: Int){
        binding.typeImage.setImageDrawable(ContextCompat.getDrawable(context, drawable))
        // Locale.ROOT keeps the uppercasing the same whatever the device language.
        binding.typeLabel.text = context.getString(text).uppercase(Locale.ROOT)
        binding.typeCounter.text = "$count"
    }
}
