/*
 * Builds ReportChatViewModel from CrmRepository plus two caller-supplied values, a channel URL and
 * a Base64 screenshot.
 */
package com.obvonor

import com.obvonor.repos.CrmRepository
import com.obvonor.ui.home.chat.report.ReportChatViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReportChatViewModelDefinition : (Scope, DefinitionParameters) -> ReportChatViewModel {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = ReportChatViewModel(
            crmRepository = scope.get(CrmRepository::class),
            channelUrl = parametersHolder.get(0),
            screenshotBase64 = parametersHolder.get(1)
    )
}
