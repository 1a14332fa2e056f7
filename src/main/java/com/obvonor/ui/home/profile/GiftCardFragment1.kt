/*
 * Collects a gift card code in a text field that adds hyphens as the user types. Tapping continue
 * hands the field's text to the callback given at construction.
 */
package com.obvonor.ui.home.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obvonor.databinding.FragmentGiftCard1Binding

class GiftCardFragment1(private val onClicked: (code: String) -> Unit = {}): Fragment() {

   lateinit var binding: FragmentGiftCard1Binding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentGiftCard1Binding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The formatter adds hyphens at lengths 4 and 9, so the string passed to onClicked
        // includes them, as in 1234-5678-.
        binding.code.addTextChangedListener(HypensFormatter(binding.code))
        binding.continuebtn.setOnClickListener {
            this@GiftCardFragment1.onClicked(binding.code.text.toString())
        }
    }
}
