/*
 * Configures the Firebase Remote Config singleton with the 30-second fetch interval and in-app
 * defaults, then wraps that same instance in a RemoteConfigService for Koin.
 */
package com.obvonor

import com.obvonor.utils.services.RemoteConfigService
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RemoteConfigServiceDefinition : (Scope, DefinitionParameters) -> RemoteConfigService {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = Firebase.remoteConfig.also {
        // The returned tasks are not awaited, so the wrapper below is built before either call may
        // have finished.
        it.setConfigSettingsAsync(remoteConfigSettings(MinimumFetchIntervalSettings))
        // In-app values until a fetch brings the console's.
        it.setDefaultsAsync(R.xml.remote_config_defaults)
    }.let {
        RemoteConfigService(it)
    }
}
