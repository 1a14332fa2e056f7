/*
 * Gives fragments a helper that makes terms text clickable, passing a handler that opens each
 * clicked item through showWebTab with this fragment's navigation controller and webViewFragment
 * destination.
 */
package com.obvonor.ui.auth

import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.obvonor.R
import com.obvonor.model.Tos
import com.obvonor.ui.ObvonorFragment
import com.obvonor.ui.extensions.showWebTab
import com.obvonor.ui.setTextWithClickableTosses

fun ObvonorFragment.setTextWithClickableTosses(textView: TextView, vararg tosses: Tos) {
    setTextWithClickableTosses(textView, {
        requireActivity().showWebTab(it, findNavController(), R.id.webViewFragment)
    }, *tosses)
}
