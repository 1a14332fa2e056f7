/*
 * Row view that inflates its layout into itself and, when built with an AttributeSet, sets its
 * title text and arrow visibility from the ProfileRow XML attributes; the one-argument constructor
 * skips attributes.
 */
package com.obvonor.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.obvonor.R
import com.obvonor.databinding.ProfileRowBinding

class ProfileRow : FrameLayout {
  private var _binding: ProfileRowBinding? = null
  val binding get() = checkNotNull(_binding)

  constructor(context: Context) : super(context) {
    init()
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init()
    // parseAttrs writes through binding, so it must run after init has inflated it.
    parseAttrs(context, attrs)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context, attrs, defStyleAttr
  ) {
    init()
    parseAttrs(context, attrs)
  }

  private fun init() {
    _binding = ProfileRowBinding
      .inflate(LayoutInflater.from(context), this, true)
  }

  private fun parseAttrs(context: Context, attrs: AttributeSet?) {
    val attributes = context.obtainStyledAttributes(attrs, R.styleable.ProfileRow)
    // Only attributes present in XML are visited, so when the arrow attribute is absent the arrow
    // keeps its layout visibility.
    for (i in 0 until attributes.indexCount) {
      val attr = attributes.getIndex(i)
      if (attr == R.styleable.ProfileRow_profileRowTitle) {
        binding.titleView.text = attributes.getString(attr)
      }
      if (attr == R.styleable.ProfileRow_profileRowShowItemNavigationArrow) {
        binding.arrow.visibility = if (attributes.getBoolean(attr, true)) View.VISIBLE else View.GONE
      }
    }
    attributes.recycle()
  }
}
