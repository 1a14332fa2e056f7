/*
 * Remote Config settings block that sets a 30-second minimum fetch interval;
 * RemoteConfigServiceDefinition passes it to remoteConfigSettings.
 */
package com.obvonor

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object MinimumFetchIntervalSettings : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.minimumFetchIntervalInSeconds = 30
    }

}
