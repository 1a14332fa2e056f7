/*
 * Returns the fragment's arguments, failing with IllegalStateException that names the fragment
 * when it has none.
 */
package com.obvonor.ui.home.home.event

import android.os.Bundle

import androidx.fragment.app.Fragment

class FragmentArgumentsBundle(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
