package com.obvonor.ui.home.home.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

import com.obvonor.databinding.BottomsheetRefundItemBinding

/**
 * @param content - content of the content text view
 * @param btnText - content of the button
 * @param btnRed - whether the button is red
 * @param onClick - callback after primary button press
 */
class RefundPagerItem(
        var bottomsheetTitle: String = "",
        var content: String = "",
        private val btnText: String = "",
        private val onClick: () -> Unit = {},
        private val btnRed: Boolean = true

) : Fragment( ) {
    private lateinit var binding: BottomsheetRefundItemBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = BottomsheetRefundItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        update()

    }

    /**
     * Reapplies the current fields to the views, so a later change to title or content shows after
     * calling this again. It needs the view created first, since binding is lateinit.
     */
    fun update() {
        binding.title.text = bottomsheetTitle
        // Content is HTML. Legacy mode separates block elements with blank lines.
        binding.text.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.continuebtn.text = btnText
        binding.continuebtn.setOnClickListener { onClick() }
    }

}
