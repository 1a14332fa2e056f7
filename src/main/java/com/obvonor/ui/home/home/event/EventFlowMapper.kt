/*
 * Unwraps a Result into its success value, and returns null when the Result itself is null.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.model.Event
import com.obvonor.network.Result

object EventFlowMapper {
    operator fun invoke(wrapper: Result<Event?>?): Event? = wrapper?.successValue
}
