/*
 * Turns the remote maintenance configuration into a single ServerMode for Android. checkForUpdates
 * fetches the raw JSON, parses it as a list of MaintenanceMode and passes getStatus's result to
 * the callback. A missing response, unparseable JSON or a list without an android entry all yield
 * maintenance off with empty text.
 */
package com.obvonor.repos.maintenance

import com.obvonor.utils.services.RemoteConfigService
import com.brasavia.moshikotlinextensions.MoshiExtensions
import com.squareup.moshi.Types
import java.util.Locale

data class ServerStatusService(
    val remoteConfig: RemoteConfigService
) {
    fun checkForUpdates(completion: (ServerMode) -> Unit) {
        remoteConfig.getMaintenanceMode { response ->
            if (response == null) {
                completion(ServerMode(false, ""))
                return@getMaintenanceMode
            }
            val listMaintenanceModeType = Types.newParameterizedType(MutableList::class.java, MaintenanceMode::class.java)
            val adapter = MoshiExtensions.moshi.adapter<List<MaintenanceMode>>(listMaintenanceModeType)
            // IO and data errors become null, so the callback still runs and reports maintenance
            // off.
            val parsed = try {
                adapter.fromJson(response)
            } catch (e: java.io.IOException) {
                null
            } catch (e: com.squareup.moshi.JsonDataException) {
                null
            }
            completion(getStatus(parsed))
        }
    }

    internal fun getStatus(maintenanceModeArray: List<MaintenanceMode>?): ServerMode {
        if (maintenanceModeArray == null) {
            return ServerMode(false, "")
        }
        // Only the first android entry counts; later ones are ignored.
        val mode = maintenanceModeArray.firstOrNull { it.platform == MaintenanceMode.Platform.android }
            ?: return ServerMode(false, "")
        // The text is picked by the device language code, so "de" reads texts["de"]; an absent key
        // gives "".
        return ServerMode(mode.enabled, mode.texts[Locale.getDefault().language] ?: "")
    }
}
