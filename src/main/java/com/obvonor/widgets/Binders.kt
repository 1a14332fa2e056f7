/*
 * Two-way data binding for a range slider's "values" attribute: reading returns the slider's
 * values, and each slider change tells data binding to read them again.
 */
package com.obvonor.widgets

import android.os.Handler

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import com.obvonor.ui.CHRangeSlider
import com.google.android.material.slider.RangeSlider

@InverseBindingAdapter(attribute = "values")
fun getRangeSlider(slider: CHRangeSlider): List<Float>{
    return slider.values
}

@BindingAdapter("app:valuesAttrChanged")
fun setListeners(slider: RangeSlider, attrChange: InverseBindingListener) {
    val listener = RangeSlider.OnChangeListener { _: RangeSlider, _: Float, _: Boolean ->
        attrChange.onChange()
    }
    // The listener is registered 200 ms later on the calling thread's looper, so slider changes
    // made before then send no notification.
    Handler().postDelayed({
        slider.addOnChangeListener(listener)
    }, 200)

}
