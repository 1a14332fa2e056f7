/*
 * Shows the result after a gift card is redeemed: a title built from the profile's name, a message
 * body, and a close button that runs the given callback. The profile, message and callback all
 * come in through the constructor and are read when the view is built.
 */
package com.obvonor.ui.home.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obvonor.R
import com.obvonor.databinding.FragmentGiftCard2Binding
import com.obvonor.model.Profile

class GiftCardFragment2(
    private val user: Profile = Profile(id = "", email = null, mangopayKycStatus = null),
    var message: String = "",
    val onClicked: () -> Unit = {}
): Fragment() {

    lateinit var binding: FragmentGiftCard2Binding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentGiftCard2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        update()
    }
    // Reads message each time it runs, so setting message and calling this again refreshes the
    // text. It uses the lateinit binding, so calling it before onCreateView throws.
    fun update(){
        binding.title.setText(getString(R.string.credits_redeem_window_labels_success, user.name))
        binding.text.setText(message)
        binding.close.setOnClickListener {
           onClicked()
        }
    }

}
