/*
 * Same crew join block, but with the green layout on by default, which shows the header and
 * description labels.
 */
package com.obvonor.ui.home.home.event.sections.join_crew

class ExtendedEventJoinCrewFragment : EventJoinCrewFragment()   {

    override var isGreenLayout = true

        set(isGreenLayout) {
            field = isGreenLayout
        }
        get() {
            return field
        }

}
