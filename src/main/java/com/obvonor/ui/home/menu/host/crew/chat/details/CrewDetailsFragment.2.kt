package com.obvonor.ui.home.menu.host.crew.chat.details

import androidx.fragment.app.Fragment

fun Fragment.addFragment(parent: Int, fragment: Fragment) {
    val fm = childFragmentManager
    val transaction = fm.beginTransaction()
    transaction.add(parent, fragment)
    // Commits even after state is saved; the change may then be lost on restore.
    transaction.commitAllowingStateLoss()
}

fun Fragment.removeFragment(fragment: Fragment) {
    val fm = childFragmentManager
    val transaction = fm.beginTransaction()
    transaction.remove(fragment)
    transaction.commitAllowingStateLoss()
}
