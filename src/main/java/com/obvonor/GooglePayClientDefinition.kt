/*
 * Builds a GooglePayClient for Koin whose gatewayMerchantId is the Koin property mangopayClientId,
 * so that property must be set before resolution.
 */
package com.obvonor

import com.obvonor.ui.mangopay.GooglePayClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GooglePayClientDefinition : (Scope, DefinitionParameters) -> GooglePayClient {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = GooglePayClient(
        gatewayMerchantId = scope.getProperty("mangopayClientId")
    )

}
