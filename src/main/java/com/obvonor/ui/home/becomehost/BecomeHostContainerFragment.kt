package com.obvonor.ui.home.becomehost

import com.obvonor.R
import com.obvonor.ui.WebViewFragment
import com.obvonor.ui.home.menu.becomeHostUrl

/**
 * Holds the become-host application form (the localized page of becomeHostUrl) in the app's web view.
 */
class BecomeHostContainerFragment : WebViewFragment() {
    override val uri: String
        get() = becomeHostUrl()

    override val title: String
        get() = getString(R.string.menu_window_labels_host)
}
