/*
 * Data binding adapters that set an image from a resource id or a URL, and a text color from a
 * resource id; each one leaves the view unchanged when it is given no value.
 */
package com.obvonor.widgets

import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide

import kotlin.jvm.JvmStatic

object DataBindingAdapters {
    @JvmStatic
    @BindingAdapter("android:src")
    fun setImageResource(imageView: ImageView, resource: Int) {
        // Zero means no resource, so the current image stays.
        if (resource != 0) {
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, resource))
        }
    }

    @JvmStatic
    @BindingAdapter("loadImage")
    fun loadImage(view: AppCompatImageView, url: String?) {
        if(!url.isNullOrEmpty()) {
            // centerInside fits the whole image in the view, while loadFillImage's centerCrop
            // fills the view and cuts off the excess.
            Glide.with(view).load(url).centerInside().into(view)
        }
    }

    @JvmStatic
    @BindingAdapter("loadFillImage")
    fun loadFillImage(view: AppCompatImageView, url: String?) {
        if(!url.isNullOrEmpty()) {
            Glide.with(view).load(url).centerCrop().into(view)
        }
    }

    @JvmStatic
    @BindingAdapter("bindTextColor")
    fun bindTextColor(textView: AppCompatTextView, textColorResource: Int?) {
        if (textColorResource != null) {
            textView.setTextColor(ContextCompat.getColor(textView.context, textColorResource))
        }
    }
}
