/*
 * Selects the tab at a position while the given listener is detached, so that listener gets no
 * callback for it.
 */
package com.obvonor.ui.extensions

import com.google.android.material.tabs.TabLayout

fun TabLayout.selectTabWithoutTriggeringListener(position: Int, listener: TabLayout.OnTabSelectedListener) {
    removeOnTabSelectedListener(listener)
    selectTab(getTabAt(position))
    addOnTabSelectedListener(listener)
}
