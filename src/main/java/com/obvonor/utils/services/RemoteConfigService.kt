package com.obvonor.utils.services

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.brasavia.moshikotlinextensions.MoshiExtensions

private const val maintenanceModeKey = "maintenance_mode"

private const val updatePriorities = "android_update_priorities"

private const val minCrewMemberToSuppressChatNotifications = "min_crew_member_to_suppress_chat_notifications"

private const val mangopayEnabled = "mango_is_active"

private const val buyForFriendsEnabled = "canBuyExtraTickets"

private const val paymentMethods = "android_payment_methods"

class RemoteConfigService(private val remoteConfig: FirebaseRemoteConfig) {
    /**
     * Retrieves the maintenance mode status from the remote configuration.
     */
    fun getMaintenanceMode(onCompleted: (maintenanceMode: String?) -> Unit) {
        // Every call triggers a new fetchAndActivate, and a failed fetch or read yields null.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val maintenanceMode = try {
                    remoteConfig.getString(maintenanceModeKey)
                } catch (exception: Throwable) {
                    null
                }
                onCompleted(maintenanceMode)
                return@addOnCompleteListener
            }
            onCompleted(null)
        }
    }

    /**
     * Fetches and activates the update priorities from the remote configuration.
     *
     * @param onCompleted A callback function to handle the completion of the fetch operation.
     *                    It receives a map where the key is an app version code and the value is the update priority.
     */
    fun getUpdatePriorities(onCompleted: (updatePriorities: Map<Int, Int>) -> Unit) {
        // No callback is made when the fetch fails.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val jsonUpdatePriorities = try {
                    val updatePriorities = remoteConfig.getString(updatePriorities)
                    // Moshi reads JSON numbers as Double and keys as strings. Hence both are
                    // converted, so {"610": 4.0} becomes {610: 4}.
                    val jsonAdapter = MoshiExtensions.moshi.adapter(Map::class.java)
                    val updatePrioritiesMap =
                        jsonAdapter.fromJson(updatePriorities) as Map<String, Number>?
                    updatePrioritiesMap?.entries?.associateBy(
                        { it.key.toInt() },
                        { it.value.toDouble().toInt() }
                    ) ?: mapOf()
                } catch (e: Exception) {
                    // A single non-numeric key throws and empties the whole map.
                    mapOf()
                }
                onCompleted(jsonUpdatePriorities)
            }
        }
    }

    /**
     * Retrieves the minimum crew member to suppress chat notifications from the remote configuration.
     * @return the minimum number of crew members required to suppress chat notifications.
     */
    fun getMinCrewMemberToSuppressChatNotifications() =
        remoteConfig.getLong(minCrewMemberToSuppressChatNotifications).toInt()

    /**
     * Check if mangopay is enabled for the current app
     */
    fun getMangopayEnabled() = remoteConfig.getBoolean(mangopayEnabled)

    /**
     * Check if buy for friends is enabled for the current app
     */
    fun getBuyForFriendsEnabled(): Boolean = remoteConfig.getBoolean(buyForFriendsEnabled)

    /**
     * Get the list of enabled payment methods for the current app
     */
    fun getEnabledPaymentMethods(): Map<String, Boolean> {
        val json = remoteConfig.getString(paymentMethods)
        // A JSON null gives an empty map. Parse errors are not caught here.
        return MoshiExtensions.moshi.adapter(Map::class.java).fromJson(json) as Map<String, Boolean>? ?: mapOf()
    }
}
