/*
 * Builds a CouponViewModel for Koin from the scope's EventRepository plus two values the caller
 * passes when requesting it.
 */
package com.obvonor

import com.obvonor.repos.EventRepository
import com.obvonor.ui.home.home.event.pre_checkout.coupon.CouponViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CouponViewModelFactory : Function2<Scope, DefinitionParameters, CouponViewModel> {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): CouponViewModel {
        // The two parameters are taken by position, so the caller must pass at least two, in the
        // constructor's order.
        return CouponViewModel(
            scope.get<EventRepository>(),
            params[0],
            params[1]
        )
    }
}
