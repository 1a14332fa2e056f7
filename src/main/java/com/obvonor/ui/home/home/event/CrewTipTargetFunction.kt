/*
 * Turns a fetched event into tip target data for its crew, giving null unless the result succeeded
 * and carries both crew details and a crew; the crew id travels under the key "crew".
 */
package com.obvonor.ui.home.home.event

import com.obvonor.model.Event
import com.obvonor.model.TipTargetData
import com.obvonor.network.Result

object CrewTipTargetFunction : (Result<Event>) -> TipTargetData? {
    override fun invoke(result: Result<Event>): TipTargetData? = result
            .successValue
            ?.crew_details
            ?.crew
            ?.let {
                TipTargetData(
                        it.title,
                        it.image_url,
                        it.description,
                        mapOf(Pair("crew", it.id))
                )
            }
}
